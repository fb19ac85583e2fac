// Stand-in for the Baidu SDK interface InterstitialAdListener (not the real SDK): the callbacks
// that the stand-in InterstitialAd calls.
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdReady();

    void onAdPresent();

    void onAdClick(InterstitialAd ad);

    void onAdDismissed();

    void onAdFailed(String reason);
}
