package com.dorvitia.promo;

import android.content.Context;

public class NetworkCheck extends ConditionCheck {
    @Override
    public boolean isAvailable(Context context) {
        return checkConnected(context);
    }

    @Override
    public boolean isEnabledOnResume(Context context) {
        return checkConnected(context);
    }

    private boolean checkConnected(Context context) {
        // Any state other than 0 counts as available, both for isAvailable and on resume.
        return 0 != NetworkStatus.getState(context);
    }
}
