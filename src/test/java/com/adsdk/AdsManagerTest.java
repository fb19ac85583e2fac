/*
 * Robolectric tests of the game's ad layer. Each test starts GameActivity, which sets up TopOn and
 * the ad layer, then drives shows, lifecycle calls and the main looper. It checks the readiness
 * values and the results that SdkManager logs at INFO level. Reloads finish only when the main
 * looper runs, so idle() between shows lets a new ad become ready.
 */
package com.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.loveplay.aiwan.sdk.SdkManager;
import com.newcar.game.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private ActivityController<GameActivity> game;

    @Before
    public void resetCounters() {
        // These AdsManager counters are static and outlive a test in the same JVM. Without the
        // reset, the third-call interstitial test would depend on which tests ran before it.
        AdsManager.isLastTimeShowedInter = 0;
        AdsManager.isLastTimeShowedReward = 0;
    }

    private void start() {
        // setup() runs create, start and resume, so onCreate sets GameActivity.activity and calls
        // AdsManager.init(). idle() then lets the queued loads finish.
        game = Robolectric.buildActivity(GameActivity.class).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The results SdkManager logged, in order. */
    private static List<String> results() {
        List<String> results = new ArrayList<>();
        // Only INFO entries count, so other log levels under the same tag do not change the list.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SdkManager.TAG)) {
            if (item.type == Log.INFO) {
                results.add(item.msg);
            }
        }
        return results;
    }

    @Test
    public void startInitializesTheNetworksAndLoadsTheAds() {
        start();
        assertSame(game.get(), GameActivity.activity);
        // Readiness is reported as 1 for ready and 0 for not ready.
        assertEquals(1, AdsManager.isRewardAdReady());
        assertEquals(1, AdsManager.isIntertistAdReady());
        assertEquals(new ArrayList<String>(), results());
    }

    @Test
    public void rewardedVideoReportsRewardsAndFailsWhenNotReady() {
        start();
        // AdMob first, then the TopOn call that every VideoAdShow makes; the second call finds
        // neither ad loaded again yet.
        AdsManager.VideoAdShow();
        AdsManager.VideoAdShow();
        assertEquals(Arrays.asList("AdonSuccess", "AdonSuccess", "AdonFailure", "AdonFailure"), results());

        // After idle the reloads started by the earlier shows have finished. The third call then
        // logs two more results, and the last is a success.
        idle();
        AdsManager.VideoAdShow();
        assertEquals(6, results().size());
        assertEquals("AdonSuccess", results().get(5));
    }

    @Test
    public void readinessAnswersFromAdMobOnly() {
        start();
        // The show starts a reload that has not finished before idle. The rewarded readiness drops
        // to 0, while the interstitial is untouched until it is shown.
        Ads_admob.VideoAdShow();
        assertEquals(0, AdsManager.isRewardAdReady());
        assertEquals(1, AdsManager.isIntertistAdReady());
        Ads_admob.showInterstitial();
        assertEquals(0, AdsManager.isIntertistAdReady());

        // TopOn's ads stay ready and do not count.
        idle();
        assertEquals(1, AdsManager.isRewardAdReady());
        assertEquals(1, AdsManager.isIntertistAdReady());
    }

    @Test
    public void rewardedVideoClosedWithoutRewardFails() {
        start();
        // The static watchToEnd switch makes the video close without a reward. The finally block
        // sets it back so that later tests see the default.
        ATRewardVideoAd.watchToEnd = false;
        try {
            AdToponManaer.showReward();
        } finally {
            ATRewardVideoAd.watchToEnd = true;
        }
        assertEquals(Arrays.asList("AdonFailure"), results());

        // The flag is cleared after a close, so the next ad's reward counts again.
        idle();
        AdToponManaer.showReward();
        assertEquals(Arrays.asList("AdonFailure", "AdonSuccess"), results());
    }

    @Test
    public void interstitialUsesAdMobOnlyOnTheThirdCall() {
        start();
        // The first two calls leave AdMob's interstitial ready. The third shows it, so readiness
        // drops until idle finishes the reload, and the fourth leaves it ready again.
        AdsManager.showInterstitial();
        AdsManager.showInterstitial();
        assertEquals(1, AdsManager.isIntertistAdReady());

        AdsManager.showInterstitial();
        assertEquals(0, AdsManager.isIntertistAdReady());
        idle();
        assertEquals(1, AdsManager.isIntertistAdReady());

        AdsManager.showInterstitial();
        assertEquals(1, AdsManager.isIntertistAdReady());
    }

    @Test
    public void lifecycleReachesTheAdMobAds() {
        start();
        // Pause reaches Ads_admob through GameActivity.onPause, and readiness reads 0 until
        // resume. After destroy it stays 0.
        game.pause();
        assertEquals(0, AdsManager.isRewardAdReady());
        game.resume();
        assertEquals(1, AdsManager.isRewardAdReady());

        game.pause().stop().destroy();
        assertEquals(0, AdsManager.isRewardAdReady());
    }

    @Test
    public void loadsBeforeTheSdkInitFail() {
        // get() builds the activity without calling onCreate, so AdToponManaer.oncreater and
        // AdsManager.init have not run when the loads start.
        GameActivity.activity = Robolectric.buildActivity(GameActivity.class).get();
        AdToponManaer.init();
        Ads_admob.init();
        idle();
        // TopOn's and AdMob's rewarded loads both fail, and no request waits on them.
        assertEquals(new ArrayList<String>(), results());
        assertEquals(0, AdsManager.isRewardAdReady());
        assertEquals(0, AdsManager.isIntertistAdReady());
    }
}
