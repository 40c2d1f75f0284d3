/*
 * Base class for the screen tests. A class-level rule starts one HTTP server through
 * XtreamStandIn.start(0) and keeps its loopback URL in the static base field, which subclasses use
 * to build logins and expected stream URLs. The static helpers drive Robolectric's paused main
 * looper: idle runs what is queued, waitFor advances the looper clock in steps while network
 * threads answer, and click scrolls a RecyclerView, lays it out and clicks one row.
 */
package com.welvonor.vu.player.player.mod.p006xc.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.XtreamStandIn;
import unnamed.DeviceHelper;

/**
 * What the screen tests against the Xtream stand-in share: the server on a free loopback port for
 * each test class, a demo/demo Xtream login in the settings, and running the main looper to wait
 * and to click rows.
 */
public abstract class XtreamStandInTest {
    static HttpServer server;
    static String base;
    /**
     * Application context of the current Robolectric test, which subclasses pass to settings
     * helpers.
     */
    Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = XtreamStandIn.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        // stop(0) closes the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /** The settings after a demo/demo login to the stand-in as an Xtream server. */
    static DeviceHelper demoLogin(Context context) {
        // Writes server, user, password and playlist type xc into the stored settings, so screens
        // built afterwards behave as after a demo login.
        DeviceHelper settings = new DeviceHelper(context);
        settings.setServerUrl(base);
        settings.setUserName("demo");
        settings.setPassword("demo");
        settings.setPlaylistType("xc");
        return settings;
    }

    static void idle() {
        // Runs every task that is due on the paused main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, 100 ms of its clock at a time, until the condition holds; at most
     * ten seconds.
     */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 100 ms of looper time make the ten seconds; the 50 ms real sleep between
        // rounds gives server and network threads time to answer before the next idle runs their
        // callbacks.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Lists filled after the first layout need a frame to lay out their rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would show up here as a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
