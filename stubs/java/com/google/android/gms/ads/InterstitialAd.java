// Stand-in for the Google Mobile Ads interstitial (not the real SDK): loads a plain ad after
// MobileAds.initialize; show() uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answerLoad(context, adUnitId, new MobileAds.LoadCallback() {
            @Override
            public void onLoad(boolean ok) {
                loaded = ok;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
