// Stand-in for the GDT SDK class UnifiedInterstitialAD (not the real SDK). loadAD() answers on the
// main looper: onADReceive, or onNoAD when the app id or placement id is empty.
// showAsPopupWindow() shows and closes at once: onADOpened, onADExposure, onADClosed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import adstandin.Answer;

public class UnifiedInterstitialAD {
    private final String appId;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Answer.load(handler, () -> listener.onNoAD(new AdError(1, "empty ad id")), () -> listener.onADReceive(), appId, posId);
    }

    public void showAsPopupWindow(Activity activity) {
        listener.onADOpened();
        listener.onADExposure();
        listener.onADClosed();
    }
}
