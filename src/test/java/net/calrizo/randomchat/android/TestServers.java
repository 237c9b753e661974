package net.calrizo.randomchat.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.function.BooleanSupplier;

import net.calrizo.randomchat.android.lib.ViewModelFactory;
import net.calrizo.randomchat.android.model.Xconf;
import net.calrizo.randomchat.android.repository.remote.BaseNet;
import net.calrizo.randomchat.android.repository.remote.MainRemoteDataSource;
import net.calrizo.randomchat.android.ui.splash.SplashViewModel;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServers;

/** The replacement servers for the tests of one JVM, and a wait that lets the main thread run. */
public final class TestServers {
    private static StubServers servers;

    private TestServers() {
    }

    /** Starts the servers once and points the app's REST client, notice, payment and offerwall hosts at them. */
    public static synchronized StubServers get() {
        if (servers == null) {
            servers = StubServers.start();
        }
        // each Robolectric sandbox (graphics mode) has its own servers: point the app at this one's
        System.setProperty("rchat.http.url", servers.restUrl());
        System.setProperty("matenotice.url", servers.noticeUrl());
        System.setProperty("pg.url", servers.payUrl());
        System.setProperty("dpad.url", servers.adUrl());
        BaseNet.Companion.clearInstance();
        MainRemoteDataSource.Companion.clearInstance();
        // view models get this test's application (and files), not an earlier one's
        ViewModelFactory.Companion.destroyInstance();
        return servers;
    }

    /**
     * A phone as the app expects one: an identity (IMEI, Android id, the SIM's number), the phone
     * permission, Wi-Fi (with the name a device reports) and the configuration loaded as the splash does.
     */
    public static StubServers phone(Application app) {
        StubServers s = get();
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("350000000000009");
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("+821012345678");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a0b1c2d3");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        new SplashViewModel(app, Injection.INSTANCE.provideMainRepository(app)).loadConfig();
        idleUntil(Xconf.INSTANCE::isValid);
        return s;
    }

    /** Runs the main looper until the condition holds (replies reach the app there), failing after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
