package com.dorvitia.promo;

public interface Starter {
}
