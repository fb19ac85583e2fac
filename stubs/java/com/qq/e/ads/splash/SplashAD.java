// Stand-in for the GDT SDK class SplashAD (not the real SDK). It loads as soon as it is built,
// answering on the main looper: it adds a placeholder "Ad" view to the container and calls
// onADPresent, onADExposure and onADTick with the remaining milliseconds each second, then
// onADDismissed after 5 seconds. A click on the placeholder calls onADClicked. It calls onNoAD
// instead when the app id or placement id is empty.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import adstandin.Answer;
import adstandin.Placeholder;

public class SplashAD {
    private static final long COUNTDOWN_MS = 5000;
    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining = COUNTDOWN_MS;

    public SplashAD(final Activity activity, final ViewGroup container, final String appId, final String posId, final SplashADListener listener, int fetchDelay) {
        Answer.load(handler, () -> listener.onNoAD(new AdError(1, "empty ad id")), () -> {
            TextView placeholder = Placeholder.view(activity);
            placeholder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onADClicked();
                }
            });
            container.addView(placeholder, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            tick(listener);
        }, appId, posId);
    }

    private void tick(final SplashADListener listener) {
        if (remaining <= 0) {
            listener.onADDismissed();
            return;
        }
        listener.onADTick(remaining);
        remaining -= TICK_MS;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(listener);
            }
        }, TICK_MS);
    }
}
