package com.nortavel.simpsonsound.engagement;

import android.content.Context;
import android.content.Intent;

import com.dorvitia.promo.R;
import com.sdk.promo.BaseGatedReceiver;

public class ConfigGatedReceiver extends BaseGatedReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Integer resource acting as a switch: only forward when it is 0
        int value = context.getResources().getInteger(R.integer.gate_switch);

        // Any nonzero value drops the broadcast, so the base receiver never sees it.
        if (value == 0) {
            super.onReceive(context, intent);
        }
    }
}
