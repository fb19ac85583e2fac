// Stand-in for the Baidu SDK class SplashAd (not the real SDK). It loads as soon as it is built,
// answering on the main looper: it adds a placeholder "Ad" view to the container, calls
// onAdPresent, and onAdDismissed after 5 seconds. A click on the placeholder calls onAdClick when
// canClick is true. It calls onAdFailed instead when the ad place id is empty.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adstandin.Answer;
import adstandin.Placeholder;

public class SplashAd {
    private static final long COUNTDOWN_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAd(final Context context, final ViewGroup container, final SplashLpCloseListener listener, final String adPlaceId, final boolean canClick) {
        Answer.load(handler, () -> listener.onAdFailed("empty ad id"), () -> {
            TextView placeholder = Placeholder.view(context);
            if (canClick) {
                placeholder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                });
            }
            container.addView(placeholder, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdPresent();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onAdDismissed();
                }
            }, COUNTDOWN_MS);
        }, adPlaceId);
    }
}
