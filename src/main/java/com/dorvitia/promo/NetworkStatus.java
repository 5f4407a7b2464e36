package com.dorvitia.promo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStatus {
    /**
     * 1 while the active network is connected, else 0.
     */
    public static int getState(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected() ? 1 : 0;
    }
}
