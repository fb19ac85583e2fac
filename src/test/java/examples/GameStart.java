package examples;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adsdk.AdsManager;
import com.newcar.game.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game's ad layer under Robolectric and does the game engine's part: it asks for
 * readiness, shows rewarded videos and interstitials, and runs the activity's lifecycle. It prints
 * the log (each SdkManager result among it) and asserts nothing. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        System.out.println("isRewardAdReady: " + AdsManager.isRewardAdReady());
        System.out.println("isIntertistAdReady: " + AdsManager.isIntertistAdReady());
        for (int call = 1; call <= 3; call++) {
            System.out.println("VideoAdShow call " + call);
            AdsManager.VideoAdShow();
            System.out.println("showInterstitial call " + call + " (AdMob ready: " + AdsManager.isIntertistAdReady() + ")");
            AdsManager.showInterstitial();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("VideoAdShow twice without waiting for the next load");
        AdsManager.VideoAdShow();
        AdsManager.VideoAdShow();
        shadowOf(Looper.getMainLooper()).idle();
        game.pause();
        System.out.println("paused, isRewardAdReady: " + AdsManager.isRewardAdReady());
        game.resume();
        System.out.println("resumed, isRewardAdReady: " + AdsManager.isRewardAdReady());
        game.pause().stop().destroy();
        System.out.println("destroyed, isRewardAdReady: " + AdsManager.isRewardAdReady());
    }
}
