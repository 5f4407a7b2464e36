package com.dorvitia.promo;

/**
 * Four callbacks, each receiving the int named view.
 */
public interface IntCallback {
    void onPrimary(int view);

    void onSecondary(int view);

    void onTertiary(int view);

    void onQuaternary(int view);
}
