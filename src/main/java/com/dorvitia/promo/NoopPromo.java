package com.dorvitia.promo;

/**
 * Declares no members of its own beyond implementing ConfigListener.
 */
public class NoopPromo implements ConfigListener {
}
