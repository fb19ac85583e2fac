/*
 * Callbacks through which a banner ad reports load, show, click and close.
 */
package com.eldatix.yb.adinterface;

public interface BannerListener {
    void onSuccess();
    void onError(String error);
    void onAdShow();
    void onAdClicked();
    void onDismiss();
}
