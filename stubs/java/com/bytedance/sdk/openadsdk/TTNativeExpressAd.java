// Stand-in for the Pangle SDK class TTNativeExpressAd (not the real SDK): a banner or interaction
// ad whose view is a placeholder. render() reports the render on the main looper (and, for a
// banner, the show); showInteractionExpressAd reports the show and then the close; a click on the
// view reports a click.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class TTNativeExpressAd {

    private final View view;
    private final boolean banner;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private int slideIntervalTime;

    TTNativeExpressAd(View view, boolean banner, float width, float height) {
        this.view = view;
        this.banner = banner;
        this.width = width;
        this.height = height;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, StandInAdNative.INTERACTION_TYPE);
                }
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    // Accepted and not used: a stand-in ad is never a download ad.
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setSlideIntervalTime(int intervalMillis) {
        this.slideIntervalTime = intervalMillis;
    }

    public int getInteractionType() {
        return StandInAdNative.INTERACTION_TYPE;
    }

    public void render() {
        StandInAdNative.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(view, width, height);
                }
                // A banner shows as soon as it is rendered.
                if (banner && listener != null) {
                    listener.onAdShow(view, StandInAdNative.INTERACTION_TYPE);
                }
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (listener != null) {
            listener.onAdShow(view, StandInAdNative.INTERACTION_TYPE);
        }
        if (dislikeCallback != null) {
            dislikeCallback.onSelected(0, "close");
        }
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
