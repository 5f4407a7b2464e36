package com.dorvitia.promo;

public interface PopupConfig {
}
