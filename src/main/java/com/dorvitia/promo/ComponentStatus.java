package com.dorvitia.promo;

import android.content.ComponentName;
import android.content.Context;

public final class ComponentStatus {
    /**
     * The enabled setting of the MainService component; 0 is the default.
     */
    public static int getState(Context context) {
        return context.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context, MainService.class));
    }
}
