/*
 * Callbacks for a splash ad's load result, clicks and dismissal.
 */
package com.eldatix.yb.adinterface;

public interface Splashlistener {
    void onSuccess();

    void onError(String error);

    void onAdClicked();

    void onDismiss();
}
