// Stand-in helper for TopOn's full-screen ads (not the real SDK): the load/ready state that the
// interstitial and rewarded stand-ins share. A load answers on the main looper after it returns.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class ATBaseAd {
    protected final String placementId;
    private final Context context;
    private boolean ready;

    protected ATBaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void load() {
        final AdError error = ATSDK.loadError(context, placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    onLoadFailed(error);
                } else {
                    ready = true;
                    onLoaded();
                }
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Takes the loaded ad for a show; false when none is ready. */
    protected boolean takeAd() {
        boolean was = ready;
        ready = false;
        return was;
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);
}
