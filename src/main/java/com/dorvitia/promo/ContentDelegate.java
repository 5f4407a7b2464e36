package com.dorvitia.promo;

public interface ContentDelegate {
}
