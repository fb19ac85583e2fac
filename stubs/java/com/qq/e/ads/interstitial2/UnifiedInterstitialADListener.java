// Stand-in for the GDT SDK interface UnifiedInterstitialADListener (not the real SDK): the
// callbacks that the stand-in UnifiedInterstitialAD calls.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError adError);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();
}
