package com.dorvitia.promo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that PromoReceiver starts with its primary action or with a class name.
 */
public class PromoService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
