package com.dorvitia.promo;

/**
 * Merges five listener roles so a single object can be passed wherever any of them is expected.
 */
public interface PromoListener extends PromoCallback, PromoEventListener, AsyncLoader, PromoActionListener, Starter {
}
