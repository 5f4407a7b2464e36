package com.dorvitia.promo;

import android.content.Context;

/**
 * The start and resume hooks default to false. Only isAvailable must be implemented.
 */
public abstract class ConditionCheck {
    public boolean isEnabledOnStart(Context context) throws Exception {
        return false;
    }

    public boolean isEnabledOnResume(Context context) throws Exception {
        return false;
    }

    public abstract boolean isAvailable(Context context) throws Exception;
}
