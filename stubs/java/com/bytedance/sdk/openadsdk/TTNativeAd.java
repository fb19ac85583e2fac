// Stand-in for the Pangle SDK interface TTNativeAd (not the real SDK): the type handed to the
// native ad's interaction listener, whose callbacks TTFeedAd calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
