// Stand-in for the Google Mobile Ads rewarded video (not the real SDK): loads a plain ad after
// MobileAds.initialize and plays it to the end: start, complete, reward, close. destroy() drops
// the ad and its listener.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    /** The error code of a failed load. */
    public static final int ERROR_CODE_NO_FILL = 3;
    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean paused;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        MobileAds.answerLoad(context, adUnitId, new MobileAds.LoadCallback() {
            @Override
            public void onLoad(boolean ok) {
                if (listener == null) {
                    return;
                }
                loaded = ok;
                if (ok) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded && !paused;
    }

    public void show() {
        if (!isLoaded()) {
            return;
        }
        loaded = false;
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem(1));
        listener.onRewardedVideoAdClosed();
    }

    public void pause(Context context) {
        paused = true;
    }

    public void resume(Context context) {
        paused = false;
    }

    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
