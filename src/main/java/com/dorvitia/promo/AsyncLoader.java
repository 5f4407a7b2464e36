package com.dorvitia.promo;

public interface AsyncLoader {
}
