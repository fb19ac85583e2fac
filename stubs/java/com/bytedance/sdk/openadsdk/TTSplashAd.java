// Stand-in for the Pangle SDK class TTSplashAd (not the real SDK): its view is a placeholder.
// Setting the interaction listener starts the show: onAdShow at once, onAdTimeOver after a
// 5 second countdown on the main looper; a click on the view reports a click.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public class TTSplashAd {

    private static final long COUNTDOWN_MILLIS = 5000;

    private final View view;
    private AdInteractionListener listener;
    private boolean started;

    TTSplashAd(View view) {
        this.view = view;
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, StandInAdNative.INTERACTION_TYPE);
                }
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        if (started || listener == null) {
            return;
        }
        started = true;
        listener.onAdShow(view, StandInAdNative.INTERACTION_TYPE);
        StandInAdNative.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TTSplashAd.this.listener != null) {
                    TTSplashAd.this.listener.onAdTimeOver();
                }
            }
        }, COUNTDOWN_MILLIS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdSkip();

        void onAdShow(View view, int type);

        void onAdTimeOver();
    }
}
