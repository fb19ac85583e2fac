/*
 * Tests YBNativeFeedAd's three ad types under Robolectric, with waits and the base activity coming
 * from SdkTestSupport. Type "1" is a splash with a countdown and a skip label, type "2" is a
 * banner with a close button, and type "3" is a full-screen dialog. Each test loads through
 * load(), which hands the SDK a Recorder. The Recorder keeps the events the SDK reports and the ad
 * view it is given. Time is advanced with ShadowLooper.idleMainLooper, so countdowns and delayed
 * dismissals run without real waiting.
 */
package com.eldatix.yb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.eldatix.yb.feed.YBNativeFeedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class YBNativeFeedAdTest extends SdkTestSupport {
    private static final String[] SCENES = {"feed-baidu", "feed-toutiao", "feed-gdt"};

    /**
     * Types "1" and "2" block until the first event and require it to be "success". Type "3"
     * returns at once because its recorded events never include "success", only "dismiss".
     */
    private Recorder load(String scene, String adtype) {
        Recorder listener = new Recorder();
        YBNativeFeedAd.getInstance().loadNativeAd(activity, activity, APP, scene, KEY, adtype, listener);
        if (!adtype.equals("3")) {
            awaitEvents(listener, 1);
            // The scene is the assertion message, so a failure inside a loop names the network
            // that broke.
            assertEquals(scene, "success", listener.events.get(0));
        }
        return listener;
    }

    /** The skip label of a splash view: GDT's layout has its own. */
    private static TextView skip(View view) {
        TextView skip = view.findViewById(R.id.sp_skip);
        // Gives null when neither id is in the view, so callers would fail on performClick.
        return skip != null ? skip : (TextView) view.findViewById(R.id.gdt_sp_skip);
    }

    @Test
    public void splashFeedShowsTheAdAndCountsDown() {
        Recorder listener = load("feed-baidu", "1");
        assertEquals("Ad bd-feed", ((TextView) listener.view.findViewById(R.id.sp_tv)).getText().toString());

        // Two seconds keeps the splash up, since the next test needs five to see it dismiss, but
        // lets the skip label change to its countdown text.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(skip(listener.view).getText().toString().startsWith("跳过 "));
        listener.view.performClick();
        assertEquals(Arrays.asList("success", "click"), listener.events);
        awaitReport("demo-app feed-baidu 4 baidu");
    }

    @Test
    public void splashDismissesOnceAfterItsCountdownOrItsSkip() {
        // Each scene runs twice, once ending by countdown and once by skip. Both runs must record
        // exactly one "dismiss".
        for (String scene : SCENES) {
            Recorder listener = load(scene, "1");
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertEquals(scene, Arrays.asList("success", "dismiss"), listener.events);

            listener = load(scene, "1");
            skip(listener.view).performClick();
            // Idling past the countdown after a skip checks that the timer does not dismiss a
            // second time.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertEquals(scene, Arrays.asList("success", "dismiss"), listener.events);
        }
    }

    @Test
    public void eachSplashSkipCancelsItsOwnCountdown() {
        Recorder first = load("feed-baidu", "1");
        Recorder second = load("feed-baidu", "1");
        // Only the first splash is skipped. The second must still dismiss on its own timer, and
        // the first must not get a second dismiss from its own timer.
        skip(first.view).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("success", "dismiss"), first.events);
        assertEquals(Arrays.asList("success", "dismiss"), second.events);
    }

    @Test
    public void videoModeAdWithoutImagesShows() {
        TTFeedAd.videoMode = true;
        try {
            // The splash and the banner both come through; load asserts each success.
            load("feed-toutiao", "1");
            load("feed-toutiao", "2");
        } finally {
            TTFeedAd.videoMode = false;
        }
    }

    @Test
    public void bannerCloses() {
        for (String scene : SCENES) {
            Recorder listener = load(scene, "2");
            View cancel = listener.view.findViewById(R.id.banner_cancel);
            // In the fallback layout, the close control is the second child of the first view
            // inside native_banner_rl.
            if (cancel == null) {
                // GDT's express view carries its own close button.
                ViewGroup express = (ViewGroup) ((ViewGroup) listener.view.findViewById(R.id.native_banner_rl)).getChildAt(0);
                cancel = express.getChildAt(1);
            }
            cancel.performClick();
            assertEquals(scene, Arrays.asList("success", "dismiss"), listener.events);
        }
    }

    @Test
    public void fullScreenDialogShowsAndCloses() {
        Dialog previous = null;
        for (String scene : SCENES) {
            Recorder listener = load(scene, "3");
            // getLatestDialog keeps returning the previous scene's dialog, so the wait must skip
            // it or it would pass at once.
            final Dialog before = previous;
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(scene, dialog.isShowing());

            View close = dialog.findViewById(R.id.screen_close);
            if (close == null) {
                ViewGroup express = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.Screen_rl)).getChildAt(0);
                close = express.getChildAt(1);
            }
            close.performClick();
            // The click must hide the dialog synchronously, since no looper time is advanced
            // before this check.
            assertFalse(scene, dialog.isShowing());
            assertEquals(scene, Collections.singletonList("dismiss"), listener.events);
            previous = dialog;
        }
    }
}
