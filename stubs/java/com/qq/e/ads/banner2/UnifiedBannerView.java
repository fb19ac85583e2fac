// Stand-in for the GDT SDK class UnifiedBannerView (not the real SDK): a FrameLayout holding a
// placeholder "Ad" text. loadAD() answers on the main looper: onADReceive then onADExposure, or
// onNoAD when the app id or placement id is empty. A click on the view calls onADClicked.
// After destroy() no further callback is made.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import adstandin.Answer;
import adstandin.Placeholder;

public class UnifiedBannerView extends FrameLayout {
    private final String appId;
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed = false;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
        TextView placeholder = Placeholder.view(activity);
        addView(placeholder, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    UnifiedBannerView.this.listener.onADClicked();
                }
            }
        });
    }

    public void loadAD() {
        // destroy() drops an answer still pending on the handler; after it, a load is not answered.
        if (destroyed) {
            return;
        }
        Answer.load(handler, () -> listener.onNoAD(new AdError(1, "empty ad id")), () -> {
            listener.onADReceive();
            listener.onADExposure();
        }, appId, posId);
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
