package com.dorvitia.promo;

import android.content.Context;
import android.provider.Settings;

public class SettingsCheck extends ConditionCheck {
    @Override
    public boolean isAvailable(Context context) {
        // Available while airplane mode is on.
        return 0 != Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
    }
}
