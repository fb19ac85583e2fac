/*
 * Base class for the SDK tests. Once per test class it starts a YBServer and points the yb.server
 * property at it, and before each test it builds a new Activity. The server answers on another
 * thread, so await() alternates idling the main looper with short sleeps until a condition holds
 * or ten seconds pass. Recorder implements every listener interface and keeps what it hears, in
 * order, as short strings.
 */
package com.eldatix.yb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.eldatix.yb.adinterface.BannerListener;
import com.eldatix.yb.adinterface.FeedListener;
import com.eldatix.yb.adinterface.ScreenListener;
import com.eldatix.yb.adinterface.ScreenVideoListener;
import com.eldatix.yb.adinterface.Splashlistener;
import com.eldatix.yb.adinterface.VideoListener;
import com.eldatix.yb.d.SdkSettings;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import ybserver.YBServer;

/** Starts the stand-in server for a test class and points the SDK at it. */
public abstract class SdkTestSupport {
    protected static final String APP = "demo-app";
    protected static final String KEY = "demo-secret";
    protected static YBServer server;
    protected Activity activity;

    @BeforeClass
    public static void startServer() throws IOException {
        server = YBServer.start(0);
        // SdkSettings.serverUrl reads this property on every call, so every request made after
        // this line goes to this server.
        System.setProperty(SdkSettings.SERVER_SETTING, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property makes serverUrl fall back to its default for any later test class.
        System.clearProperty(SdkSettings.SERVER_SETTING);
    }

    @Before
    public void createActivity() {
        // setup() takes the activity through create, start and resume, so it can host the ads'
        // dialogs and views.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds: the server answers on another thread. */
    protected static void await(BooleanSupplier done) {
        // The deadline limits a wait for a reply that never comes to about ten seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            try {
                // The sleep gives the server thread time to answer between idles.
                Thread.sleep(5);
            } catch (InterruptedException ex) {
                // An interrupt ends the test as a failure.
                throw new AssertionError(ex);
            }
        }
        // The condition is checked once more after the loop, so a reply that lands right at the
        // deadline still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    protected static void awaitEvents(Recorder listener, int count) {
        // Passes once at least count events are in, so more events may already have arrived.
        await(() -> listener.events.size() >= count);
    }

    protected static void awaitReport(String event) {
        // Server events are strings of appid, scene, event type and platform, such as "demo-app
        // video 1 toutiao".
        await(() -> server.events().contains(event));
    }

    /** Records what each of the SDK's listeners hears, in order. */
    public static class Recorder implements VideoListener, ScreenVideoListener, ScreenListener,
            Splashlistener, BannerListener, FeedListener {
        /**
         * A copy-on-write list, because callbacks may add events on another thread while the test
         * thread reads the list.
         */
        public final List<String> events = new CopyOnWriteArrayList<>();
        public View view;

        @Override
        public void onSuccess() {
            events.add("success");
        }

        @Override
        public void onSuccess(View view) {
            // Keeps the view from the latest success that carries one, so a test can inspect it.
            this.view = view;
            events.add("success");
        }

        @Override
        public void onError(String error) {
            events.add("error:" + error);
        }

        @Override
        public void onVideoStart() {
            events.add("videoStart");
        }

        @Override
        public void onVideoComplete() {
            events.add("videoComplete");
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }

        /**
         * Both show callbacks record "show" and both click callbacks record "click", so the
         * expected lists are the same whichever form a format calls.
         */
        @Override
        public void onShow() {
            events.add("show");
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onClicked() {
            events.add("click");
        }

        @Override
        public void onAdClicked() {
            events.add("click");
        }

        @Override
        public void onDismiss() {
            events.add("dismiss");
        }
    }
}
