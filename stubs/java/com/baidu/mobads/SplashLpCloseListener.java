// Stand-in for the Baidu SDK interface SplashLpCloseListener (not the real SDK): the callbacks
// that the stand-in SplashAd calls (onLpClosed is declared but never called by the stand-in).
package com.baidu.mobads;

public interface SplashLpCloseListener {
    void onAdPresent();

    void onAdFailed(String reason);

    void onAdDismissed();

    void onAdClick();

    void onLpClosed();
}
