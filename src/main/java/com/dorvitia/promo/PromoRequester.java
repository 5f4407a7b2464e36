package com.dorvitia.promo;

public class PromoRequester {
}
