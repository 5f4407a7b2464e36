package com.sdk.promo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvitia.promo.PackageEventReceiver;

/**
 * Hands each broadcast to the promo decision.
 */
public class BaseGatedReceiver extends BroadcastReceiver {

    private PackageEventReceiver delegate = new PackageEventReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        delegate.onEvent(context, intent);
    }
}
