package com.dorvitia.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;

import com.nortavel.simpsonsound.engagement.ActivityLaunchReceiver;
import com.obvara.relay.EventRelayReceiver;
import com.sdk.promo.LaunchActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class PromoFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    // LocalBroadcastManager is a process singleton: each test's application gets a fresh one.
    @Before
    public void resetLocalBroadcasts() throws Exception {
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    // The code's own strings, decoded by PromoReceiver itself with the arguments that it uses.
    private static String decodeName(int lengthBase, int start, int offset) throws Exception {
        Method decode = PromoReceiver.class.getDeclaredMethod("decodeName", int.class, int.class, int.class);
        decode.setAccessible(true);
        return (String) decode.invoke(null, lengthBase, start, offset);
    }

    private static String primaryAction() throws Exception {
        return decodeName(1, 0, 8);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sendLocal(Intent intent) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setPaused() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pas", true).commit();
    }

    private boolean pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean(key, false);
    }

    private static ComponentName component(Class<?> cls) {
        return new ComponentName(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void bootStartsPromoServiceWithPrimaryAction() throws Exception {
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowApp.getNextStartedService();
        assertEquals(component(PromoService.class), started.getComponent());
        assertEquals(primaryAction(), started.getAction());
    }

    @Test
    public void pausedStartsMainServiceOnlyWhileNoCheckIsAvailable() {
        setPaused();
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(component(MainService.class), shadowApp.getNextStartedService().getComponent());

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowApp.getNextStartedService());
    }

    @Test
    public void pausedAndDisabledStartsPrimaryService() throws Exception {
        setPaused();
        PromoReceiver.markDisabled(app);
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(primaryAction(), shadowApp.getNextStartedService().getAction());
    }

    @Test
    public void packageAddedRunsTheDecision() throws Exception {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other"));
        // Robolectric's broadcasts drop the manifest filter's data scheme: the manifest resolves the
        // intent, and its receiver runs as Android runs it.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(added, 0);
        assertEquals(1, receivers.size());
        assertEquals(EventRelayReceiver.class.getName(), receivers.get(0).activityInfo.name);
        new EventRelayReceiver().onReceive(app, added);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(primaryAction(), shadowApp.getNextStartedService().getAction());
    }

    @Test
    public void explicitBroadcastOpensLaunchActivity() {
        send(new Intent(app, ActivityLaunchReceiver.class));
        Intent started = shadowApp.getNextStartedActivity();
        assertEquals(component(LaunchActivity.class), started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void startServiceWithHandsOverTheClassName() throws Exception {
        new PromoReceiver(app).startServiceWith("com.example.Target");
        Intent started = shadowApp.getNextStartedService();
        assertEquals(component(PromoService.class), started.getComponent());
        String key = started.getExtras().keySet().iterator().next();
        assertEquals("com.example.Target", started.getStringExtra(key));
    }

    @Test
    public void blockActionStopsMainServiceAndMarksDisabledAndPaused() throws Exception {
        new PromoReceiver(app);
        sendLocal(new Intent(decodeName(1, 0, 0)));
        assertEquals(component(MainService.class), shadowApp.getNextStoppedService().getComponent());
        assertTrue(PromoReceiver.isDisabledPref(app));
        assertTrue(pref("pas"));
    }

    @Test
    public void concludedActionStartsMainServiceOnlyForThePrimaryAction() throws Exception {
        new PromoReceiver(app);
        String concluded = decodeName(2, 0, 13);
        String key = decodeName(4, 0, 6);
        sendLocal(new Intent(concluded).putExtra(key, "other"));
        assertNull(shadowApp.getNextStartedService());
        assertFalse(pref("pas"));

        sendLocal(new Intent(concluded).putExtra(key, primaryAction()));
        assertEquals(component(MainService.class), shadowApp.getNextStartedService().getComponent());
        assertTrue(pref("pas"));
    }

    @Test
    public void conditionChecksFollowTheirStatus() {
        assertFalse(new ComponentCheck().isAvailable(app));
        app.getPackageManager().setComponentEnabledSetting(component(MainService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        assertTrue(new ComponentCheck().isAvailable(app));
        assertTrue(new NetworkCheck().isAvailable(app));
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(new NetworkCheck().isAvailable(app));
    }
}
