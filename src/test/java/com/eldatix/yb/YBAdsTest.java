/*
 * End-to-end Robolectric tests of the six ad formats against YBServer. Each test loads a scene
 * with the app's key, waits for the listener's events and, where needed, for reports that the
 * server received. Scene names select server configs that cover each platform, config errors, the
 * daily cap, the request interval and fallback by sort. loaders() gives one load call per format,
 * and firstEvents() runs them in order, each with a new Recorder, so one assertion covers every
 * format.
 */
package com.eldatix.yb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.eldatix.yb.banner.YBBannerAd;
import com.eldatix.yb.d.SdkSettings;
import com.eldatix.yb.d.TimeUtils;
import com.eldatix.yb.feed.YBNativeFeedAd;
import com.eldatix.yb.screen.YBScreenAd;
import com.eldatix.yb.screenvideo.YBScreenvideoAd;
import com.eldatix.yb.splash.YBSplashAd;
import com.eldatix.yb.video.YBRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class YBAdsTest extends SdkTestSupport {

    /**
     * Reduces each format's load call to scene, key and listener, so one map can hold all six
     * formats.
     */
    private interface Loader {
        void load(String scene, String key, Recorder listener);
    }

    /** Each format's load, by the prefix of its stored day stamp ("<prefix>today"). */
    private Map<String, Loader> loaders() {
        // A LinkedHashMap keeps the insertion order, so firstEvents runs and reports the formats
        // in a fixed order.
        Map<String, Loader> loaders = new LinkedHashMap<>();
        loaders.put("reward", (scene, key, l) -> YBRewardVideoAd.getInstance().loadVideoAd(activity, APP, scene, key, false, l));
        loaders.put("screen", (scene, key, l) -> YBScreenvideoAd.getInstance().loadScreenvideoAd(activity, APP, scene, key, false, l));
        loaders.put("interaction", (scene, key, l) -> YBScreenAd.getInstance().loadInteractionAd(activity, APP, scene, key, 1080, 1920, activity, l));
        loaders.put("splash", (scene, key, l) -> YBSplashAd.getInstance().loadSplashAd(activity, activity, APP, scene, key, new FrameLayout(activity), l));
        loaders.put("banner", (scene, key, l) -> YBBannerAd.getInstance().loadBannerAd(activity, activity, APP, scene, key, 600, 100, new FrameLayout(activity), l));
        loaders.put("native", (scene, key, l) -> YBNativeFeedAd.getInstance().loadNativeAd(activity, activity, APP, scene, key, "2", l));
        return loaders;
    }

    /** Loads scene with each format and returns the first thing each listener hears. */
    private Map<String, String> firstEvents(String scene, String key) {
        Map<String, String> first = new LinkedHashMap<>();
        for (Map.Entry<String, Loader> loader : loaders().entrySet()) {
            Recorder listener = new Recorder();
            loader.getValue().load(scene, key, listener);
            // Waits for one event only, then starts the next format. Events that arrive later are
            // not looked at.
            awaitEvents(listener, 1);
            first.put(loader.getKey(), listener.events.get(0));
        }
        return first;
    }

    private static void assertAll(String expected, Map<String, String> actual) {
        for (Map.Entry<String, String> entry : actual.entrySet()) {
            // The format's name is the assertion message, so a failure says which format broke.
            assertEquals(entry.getKey(), expected, entry.getValue());
        }
    }

    @Test
    public void rewardedVideoLoadsAndShowsOnEachPlatform() {
        YBRewardVideoAd ad = YBRewardVideoAd.getInstance();
        // The three scenes cover the toutiao, baidu and gdt platforms, as the reports checked
        // below show.
        for (String scene : new String[]{"video", "video-baidu", "video-gdt"}) {
            Recorder listener = new Recorder();
            ad.loadVideoAd(activity, APP, scene, KEY, false, listener);
            awaitEvents(listener, 1);
            // isCache is true while a loaded ad waits to be shown and false after the show.
            assertTrue(scene, ad.isCache());

            ad.showVideoAd(activity);
            // Idling runs the callbacks queued by the show, so the full sequence from success to
            // close is in place.
            idle();
            assertEquals(scene, Arrays.asList("success", "videoStart", "videoComplete", "close"), listener.events);
            assertFalse(scene, ad.isCache());
        }
        // Checks one report per platform, each with a different event type: 1 loaded, 6 video
        // complete and 11 closed.
        awaitReport("demo-app video 1 toutiao");
        awaitReport("demo-app video-baidu 6 baidu");
        awaitReport("demo-app video-gdt 11 gdt");
    }

    @Test
    public void fullScreenVideoLoadsAndShows() {
        YBScreenvideoAd ad = YBScreenvideoAd.getInstance();
        Recorder listener = new Recorder();
        ad.loadScreenvideoAd(activity, APP, "screenvideo", KEY, true, listener);
        awaitEvents(listener, 1);
        assertTrue(ad.isCache());

        ad.showScreenVideoAd(activity);
        idle();
        assertEquals(Arrays.asList("success", "videoStart", "videoComplete", "close"), listener.events);
        assertFalse(ad.isCache());
    }

    @Test
    public void interstitialLoadsThenShowsOnEachPlatform() {
        for (String scene : new String[]{"interstitial", "interstitial-toutiao"}) {
            Recorder listener = new Recorder();
            YBScreenAd.getInstance().loadInteractionAd(activity, APP, scene, KEY, 1080, 1920, activity, listener);
            // An interstitial shows itself once loaded: success, show and dismiss arrive without a
            // show call.
            awaitEvents(listener, 3);
            assertEquals(scene, Arrays.asList("success", "show", "dismiss"), listener.events);
        }
        awaitReport("demo-app interstitial 3 baidu");
        awaitReport("demo-app interstitial-toutiao 11 toutiao");
    }

    @Test
    public void splashFillsTheContainerAndClosesAfterItsCountdown() {
        Recorder listener = new Recorder();
        FrameLayout container = new FrameLayout(activity);
        YBSplashAd.getInstance().loadSplashAd(activity, activity, APP, "splash", KEY, container, listener);
        awaitEvents(listener, 1);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();

        // Moving the looper clock ahead five seconds runs out the splash countdown, which ends
        // with dismiss.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("success", "click", "dismiss"), listener.events);
    }

    @Test
    public void bannerFillsTheContainer() {
        Recorder listener = new Recorder();
        FrameLayout container = new FrameLayout(activity);
        YBBannerAd.getInstance().loadBannerAd(activity, activity, APP, "banner", KEY, 600, 100, container, listener);
        // A banner reports success and show before the click, so the test waits for two events.
        awaitEvents(listener, 2);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("success", "show", "click"), listener.events);
    }

    @Test
    public void configErrorsReachTheListener() {
        // An unknown scene gets no data, and every format reports the error asking to check the
        // scene id.
        assertAll("error:请检查场景id是否正确", firstEvents("no-such-scene", KEY));
        // The server refuses a request signed with another key.
        assertAll("error:网络错误", firstEvents("once", "wrong-key"));

        // No server is expected on port 1, so every format gets the network error. The finally
        // block restores the address for the later tests.
        System.setProperty(SdkSettings.SERVER_SETTING, "http://127.0.0.1:1/");
        try {
            assertAll("error:网络错误", firstEvents("once", KEY));
        } finally {
            System.setProperty(SdkSettings.SERVER_SETTING, server.url());
        }
    }

    @Test
    public void dailyCapHoldsUntilTheNextDay() {
        // The "once" scene allows one successful load per format per day. The second round fails
        // with the no-matching-ad error.
        assertAll("success", firstEvents("once", KEY));
        assertAll("error:没有匹配到广告", firstEvents("once", KEY));

        for (String prefix : loaders().keySet()) {
            // Stores yesterday's stamp: 20261216 becomes 20261215. On the first of a month the
            // value is not a real date, but it still differs from today.
            SdkSettings.putInt(activity, prefix + "today", TimeUtils.today() - 1);
        }
        assertAll("success", firstEvents("once", KEY));
    }

    @Test
    public void maxShowZeroTurnsTheSceneOff() {
        assertAll("error:没有匹配到广告", firstEvents("off", KEY));
    }

    @Test
    public void requestsWithinTheIntervalAreRefused() {
        assertAll("success", firstEvents("slow", KEY));
        // A second load within the scene's interval is refused with the error against requesting
        // too often.
        assertAll("error:请勿频繁请求", firstEvents("slow", KEY));
    }

    @Test
    public void failedPlatformsFallBackBySort() {
        Map<String, Loader> loaders = loaders();
        // The full-screen video tries its sort-1 platform only.
        loaders.remove("screen");
        for (Map.Entry<String, Loader> loader : loaders.entrySet()) {
            Recorder listener = new Recorder();
            loader.getValue().load("fallback", KEY, listener);
            awaitEvents(listener, 1);
            // In "fallback", platforms that fail give way to the next sort. The reports show
            // toutiao and baidu failing (2) and gdt loading (1).
            assertEquals(loader.getKey(), "success", listener.events.get(0));

            listener = new Recorder();
            loader.getValue().load("none", KEY, listener);
            awaitEvents(listener, 1);
            // The "none" scene ends with exactly one event, the "empty ad id" error.
            assertEquals(loader.getKey(), Collections.singletonList("error:empty ad id"), listener.events);
        }
        awaitReport("demo-app fallback 2 toutiao");
        awaitReport("demo-app fallback 2 baidu");
        awaitReport("demo-app fallback 1 gdt");
    }

    @Test
    public void aFallbackStartsOneConfigAndATierWithoutOneEndsWithTheError() {
        Map<String, Loader> loaders = loaders();
        loaders.remove("screen");
        for (Map.Entry<String, Loader> loader : loaders.entrySet()) {
            // Two gdt configs share sort 2: only the first is started, so one ad loads.
            Recorder listener = new Recorder();
            loader.getValue().load("twins", KEY, listener);
            awaitEvents(listener, 1);
            // The extra idle lets a second load's callbacks run, so a second success would be
            // counted.
            idle();
            assertEquals(loader.getKey(), 1, Collections.frequency(listener.events, "success"));

            // No sort-2 config: the failed platform's error ends the request, and sort 3 waits.
            for (String scene : new String[]{"gap", "gap-gdt"}) {
                listener = new Recorder();
                loader.getValue().load(scene, KEY, listener);
                awaitEvents(listener, 1);
                idle();
                // Each gap scene gives one error and nothing else, so the sort-3 config is never
                // tried.
                assertEquals(scene + " " + loader.getKey(), Collections.singletonList("error:empty ad id"), listener.events);
            }
        }
    }
}
