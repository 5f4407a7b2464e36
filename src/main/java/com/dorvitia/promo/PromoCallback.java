package com.dorvitia.promo;

public interface PromoCallback {
    /**
     * Called with the ready composite. It may throw any Exception back to the caller.
     */
    void onPromoReady(ActivityCallback composite) throws Exception;
}
