package com.dorvitia.promo;

import android.content.Context;

public class NetworkCheck extends ConditionCheck {
    @Override
    public boolean isAvailable(Context context) {
        return checkInstalled(context);
    }

    @Override
    public boolean isEnabledOnResume(Context context) {
        return checkInstalled(context);
    }

    private boolean checkInstalled(Context context) {
        // Any state other than 0 counts as available, both for isAvailable and on resume.
        return 0 != NetworkStatus.getState(context);
    }
}
