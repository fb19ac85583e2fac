/*
 * Callbacks for a screen video ad's load, playback start, completion and close.
 */
package com.eldatix.yb.adinterface;

public interface ScreenVideoListener {
    void onSuccess();

    void onError(String error);

    void onVideoStart();

    void onVideoComplete();

    void onAdClose();
}
