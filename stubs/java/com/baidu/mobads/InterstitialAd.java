// Stand-in for the Baidu SDK class InterstitialAd (not the real SDK). loadAd() answers on the main
// looper: onAdReady, or onAdFailed when the ad place id is empty. showAd() shows and closes at
// once: onAdPresent, onAdDismissed.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    private final String adPlaceId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(adPlaceId)) {
                    listener.onAdFailed("empty ad id");
                    return;
                }
                listener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onAdPresent();
        listener.onAdDismissed();
    }
}
