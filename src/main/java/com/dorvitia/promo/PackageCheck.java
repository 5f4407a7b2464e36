package com.dorvitia.promo;

import android.content.Context;

public class PackageCheck extends ConditionCheck {
    @Override
    public boolean isAvailable(Context context) {
        // Any enabled setting other than the default, 0, counts as available.
        return 0 != context.getPackageManager().getApplicationEnabledSetting(context.getPackageName());
    }
}
