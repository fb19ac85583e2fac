package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.eldatix.yb.adinterface.VideoListener;
import com.eldatix.yb.video.YBRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ybserver.YBServer;

/**
 * An app calling the ad SDK: it loads a rewarded video, asks isCache() and shows it, with a
 * listener that prints. It runs under Robolectric against the stand-in server, with the yb.server
 * setting pointed at it, and asserts nothing. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
    @Test
    public void run() throws Exception {
        YBServer server = YBServer.start(0);
        System.setProperty("yb.server", server.url());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        final YBRewardVideoAd ad = YBRewardVideoAd.getInstance();
        ad.loadVideoAd(activity, "demo-app", "video", "demo-secret", false, new VideoListener() {
            @Override
            public void onSuccess() {
                System.out.println("onSuccess, isCache: " + ad.isCache());
            }

            @Override
            public void onError(String error) {
                System.out.println("onError: " + error);
            }

            @Override
            public void onVideoStart() {
                System.out.println("onVideoStart");
            }

            @Override
            public void onVideoComplete() {
                System.out.println("onVideoComplete");
            }

            @Override
            public void onAdClose() {
                System.out.println("onAdClose");
            }
        });
        for (int i = 0; i < 200 && !ad.isCache(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ad.showVideoAd(activity);
        System.out.println("after show, isCache: " + ad.isCache());
        Thread.sleep(500);
        server.stop();
    }
}
