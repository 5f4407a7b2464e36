package com.dorvitia.promo;

public interface PromoActionListener {
}
