package com.dorvitia.promo;

/**
 * Declares nothing beyond ActivityCallback. InterstitialBase.createContent returns this type.
 */
public interface PromoContent extends ActivityCallback {
}
