package com.dorvitia.promo;

import android.content.Context;
import android.content.Intent;

/**
 * Runs the promo decision for each event that a receiver hands on.
 */
public class PackageEventReceiver {
    public void onEvent(Context context, Intent intent) {
        try {
            // The new PromoReceiver registers itself for its local broadcasts.
            new PromoReceiver(context).checkAndStart();
        } catch (Exception e) {
            //do not crash the receiver that handed the event on
        }
    }
}
