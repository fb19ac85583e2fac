// Stand-in for the Baidu SDK class InterstitialAd (not the real SDK). loadAd() answers on the main
// looper: onAdReady, or onAdFailed when the ad place id is empty. showAd() shows and closes at
// once: onAdPresent, onAdDismissed.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adstandin.Answer;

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
        if (listener == null) {
            return;
        }
        Answer.load(handler, () -> listener.onAdFailed("empty ad id"), () -> listener.onAdReady(), adPlaceId);
    }

    public void showAd(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onAdPresent();
        listener.onAdDismissed();
    }
}
