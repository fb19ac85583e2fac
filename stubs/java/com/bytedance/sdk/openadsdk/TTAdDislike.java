// Stand-in for the Pangle SDK interface TTAdDislike (not the real SDK): only the callback that
// TTNativeExpressAd.setDislikeCallback takes; the stand-in calls onSelected when an interaction
// ad closes.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
