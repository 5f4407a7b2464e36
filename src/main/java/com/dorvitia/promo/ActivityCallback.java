package com.dorvitia.promo;

/**
 * What every promo element's view is returned as.
 */
public interface ActivityCallback {
}
