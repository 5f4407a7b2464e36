package com.dorvitia.promo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the default shared preferences, where PromoReceiver keeps its flags too.
 */
public class PrefsHelper {
    protected static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    protected static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    protected static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
