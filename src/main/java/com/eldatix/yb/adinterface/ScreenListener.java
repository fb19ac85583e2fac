/*
 * Callbacks for a screen ad's load result, display, click and dismissal.
 */
package com.eldatix.yb.adinterface;

public interface ScreenListener {
    void onSuccess();

    void onError(String error);

    void onShow();

    void onClicked();

    void onDismiss();
}
