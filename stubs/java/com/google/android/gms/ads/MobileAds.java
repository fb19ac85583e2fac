// Stand-in for the Google Mobile Ads entry point (not the real SDK): initialize() records the
// application it was initialized for; the stand-in ads of any other application refuse to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static Context initializedApp;

    public static void initialize(Context context, String applicationId) {
        initializedApp = TextUtils.isEmpty(applicationId) ? null : context.getApplicationContext();
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }

    /** Used by the stand-in ads: runs the load's answer on the main looper after the call returns. */
    public static void answerLoad(Context context, final String adUnitId, final LoadCallback callback) {
        final boolean ok = context != null && context.getApplicationContext() == initializedApp
                && !TextUtils.isEmpty(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onLoad(ok);
            }
        });
    }

    public interface LoadCallback {
        void onLoad(boolean ok);
    }
}
