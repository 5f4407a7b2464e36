package com.dorvitia.promo;

public interface PromoEventListener {
}
