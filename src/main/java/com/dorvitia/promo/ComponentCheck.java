package com.dorvitia.promo;

import android.content.Context;

public final class ComponentCheck extends ConditionCheck {
    @Override
    public boolean isAvailable(Context context) {
        return checkActive(context);
    }

    @Override
    public boolean isEnabledOnResume(Context context) {
        return checkActive(context);
    }

    private boolean checkActive(Context context) {
        // Any state other than 0 counts as active, while isEnabledOnStart stays false regardless.
        return 0 != ComponentStatus.getState(context);
    }

    @Override
    public boolean isEnabledOnStart(Context context) {
        return false;
    }
}
