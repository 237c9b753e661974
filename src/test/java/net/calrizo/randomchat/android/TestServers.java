package net.calrizo.randomchat.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import net.calrizo.randomchat.android.repository.remote.BaseNet;
import net.calrizo.randomchat.android.repository.remote.MainRemoteDataSource;

import stubserver.StubServers;

/** The replacement servers for the tests of one JVM, and a wait that lets the main thread run. */
public final class TestServers {
    private static StubServers servers;

    private TestServers() {
    }

    /** Starts the servers once and points the app's REST client and the offerwall at them. */
    public static synchronized StubServers get() {
        if (servers == null) {
            servers = StubServers.start();
            System.setProperty("rchat.http.url", servers.restUrl());
            System.setProperty("dpad.url", servers.adUrl());
        }
        BaseNet.Companion.clearInstance();
        MainRemoteDataSource.Companion.clearInstance();
        return servers;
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
