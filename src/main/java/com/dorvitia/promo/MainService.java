package com.dorvitia.promo;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that PromoReceiver starts when the promo flow pauses.
 */
public class MainService extends Service {
    public static void start(Context context) {
        context.startService(new Intent(context, MainService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
