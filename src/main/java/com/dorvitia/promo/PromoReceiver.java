package com.dorvitia.promo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a service to start from a resource flag, stored preferences and condition checks, and
 * handles two local broadcast actions.
 */
public class PromoReceiver extends BroadcastReceiver {
    private static final byte[] lookupBytes = new byte[]{106, 119, -29, -107, 38, -19, 3, 43, -42, 27, 5, -5, 10, -18, -1, -8, 5, 26, 3};
    private static int seed = 77;
    /**
     * Static, so the value from the most recently constructed receiver applies to every
     * isDisabledPref call.
     */
    private static boolean adsDisabled = false;
    private List<ConditionCheck> checks = new ArrayList<>(2);
    private Context context;

    public PromoReceiver(Context context) throws Exception {
        this.context = context;
        // Read from a boolean resource. When true, checkAndStart always starts MainService.
        adsDisabled = context.getResources().getBoolean(R.bool.ib);
        checks.add(new PackageCheck());
        checks.add(new SettingsCheck());
        checks.add(new DeviceCheck());
        checks.add(new ComponentCheck());
        checks.add(new StateCheck());
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this process reach
        // onReceive.
        registerActions(context);
    }

    public void startServiceWith(String className) {
        sendAction(context, className);
    }

    /**
     * Order matters: the resource flag wins first. Then, when not blocked and paused, MainService
     * starts only if no check is available, and otherwise nothing starts. In any other case the
     * primary service starts.
     */
    public void checkAndStart() {
        if (adsDisabled) {
            startMainService(context);
        } else if (!isBlocked(context) && isPausedPref(context)) {
            if (!anyAvailable(context)) {
                startMainService(context);
            }
        } else {
            startPrimaryService(context);
        }
    }

    private void startMainService(Context context) {
        MainService.start(context);
    }

    private boolean isBlocked(Context context) {
        return isDisabledPref(context);
    }

    private boolean isPausedPref(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pas", false);
    }

    public static boolean isDisabledPref(Context context) {
        // Always false while adsDisabled is true, whatever "dsf" holds.
        return !adsDisabled && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("dsf", false);
    }

    public static void markDisabled(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("dsf", true).apply();
    }

    private void registerActions(Context context) throws Exception {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction(decodeName((byte) -lookupBytes[14], (byte) (-lookupBytes[14] - 1), (byte) (-lookupBytes[14] - 1)));
        filter.addAction(decodeName((byte) (lookupBytes[6] - 1), (byte) (lookupBytes[6] - 3), (byte) ((lookupBytes[6] - 3) | 13)));
        manager.registerReceiver(this, filter);
    }

    private void startPrimaryService(Context context) {
        Intent intent = new Intent(context, PromoService.class);
        intent.setAction(decodeName((byte) -lookupBytes[14], (byte) (-lookupBytes[14] - 1), (byte) -lookupBytes[15]));
        context.startService(intent);
    }

    private void sendAction(Context context, String className) {
        Intent intent = new Intent(context, PromoService.class);
        intent.setAction(decodeName((byte) -lookupBytes[14], (byte) (-lookupBytes[14] - 1), lookupBytes[12]));
        intent.putExtra(decodeName((byte) (lookupBytes[14] + 1), (byte) -lookupBytes[14], (byte) -lookupBytes[14]), className);
        context.startService(intent);
    }

    private boolean anyAvailable(Context context) {
        // A null list, a null check or a throwing check all count as available, which keeps
        // checkAndStart from starting MainService.
        if (checks == null) return true;
        for (int i = 0; i < checks.size(); i++) {
            try {
                ConditionCheck check = checks.get(i);
                if (check == null || check.isAvailable(context)) {
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action or missing extras throw inside this block and are swallowed, so such
        // intents are ignored.
        try {
            String action = intent.getAction();
            if (action.equals(decodeName((byte) -lookupBytes[14], (byte) (-lookupBytes[14] - 1), (byte) (-lookupBytes[14] - 1)))) {
                stopMainService(context);
                markDisabled(context);
                markPaused(context);
            } else if (action.equals(decodeName((byte) (lookupBytes[6] - 1), (byte) (lookupBytes[6] - 3), (byte) ((lookupBytes[6] - 3) | 13)))) {
                // Decoded with the same arguments as the primary service action. MainService
                // starts only when the extra matches it.
                String className = decodeName((byte) -lookupBytes[14], (byte) (-lookupBytes[14] - 1), (byte) -lookupBytes[15]);
                Bundle extras = intent.getExtras();
                String requestedClassName = extras.getString(decodeName((byte) (seed & 22), (byte) ((seed & 22) - 4), (byte) (((seed & 22) - 4) | 6)));
                if (className.equals(requestedClassName)) {
                    MainService.start(context);
                    markPaused(context);
                }
            }
        } catch (Exception e) {
            //do not crash on corrupt intents
        }
    }

    public static void stopMainService(Context context) {
        context.stopService(new Intent(context, MainService.class));
    }

    private void markPaused(Context context) {
        // apply writes asynchronously, but a later read of the default preferences in this process
        // already sees true.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pas", true).apply();
    }

    // Decodes an obfuscated string from the lookup table.
    private static String decodeName(int lengthBase, int start, int offset) {
        int written = 0;
        // Output length is lengthBase + 2. The first byte is start * 35 + 65, and each following
        // byte adds table[index] + 7, reading from 17 - offset onward.
        int value = start * 35 + 65;
        byte[] table = lookupBytes;
        int index = 17 - offset;
        int length = lengthBase + 2;
        byte[] bytes = new byte[length];
        int last = length - 1;
        if (table == null) {
            value = last + index + 7;
            index++;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (written == last) {
                return new String(bytes, 0).intern();
            }
            written++;
            value = value + table[index] + 7;
            index++;
        }
    }
}
