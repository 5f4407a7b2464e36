package com.dorvitia.promo;

import android.content.Context;
import android.os.PowerManager;

public class DeviceCheck extends ConditionCheck {
    @Override
    public boolean isAvailable(Context context) {
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isPowerSaveMode();
    }
}
