/*
 * Callbacks for a feed ad: the loaded view, errors, clicks and dismissal.
 */
package com.eldatix.yb.adinterface;

import android.view.View;

public interface FeedListener {
    void onSuccess(View nativeExpressADView);

    void onError(String error);

    void onAdClicked();

    void onDismiss();
}
