package com.dorvitia.promo;

public interface ContentView extends ActivityCallback {
}
