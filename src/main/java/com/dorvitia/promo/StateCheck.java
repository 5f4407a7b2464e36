package com.dorvitia.promo;

import android.app.KeyguardManager;
import android.content.Context;

public class StateCheck extends ConditionCheck {
    @Override
    public boolean isAvailable(Context context) {
        return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
    }
}
