package com.dorvitia.promo;

public interface ConfigListener {
}
