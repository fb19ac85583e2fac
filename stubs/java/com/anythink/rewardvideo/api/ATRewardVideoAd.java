// Stand-in for TopOn's rewarded video (not the real SDK): loads a plain ad after ATSDK.init and
// plays it to the end: play start, play end, reward, then close. A viewer who closes it early
// (watchToEnd false) gets play start and close only.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd extends ATBaseAd {
    /** Whether the viewer watches the ad to its end; false models one who closes it early. */
    public static boolean watchToEnd = true;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, ATShowConfig config) {
        ATAdInfo info = new ATAdInfo(placementId);
        if (!takeAd()) {
            listener.onRewardedVideoAdPlayFailed(new AdError("no ad ready"), info);
            return;
        }
        listener.onRewardedVideoAdPlayStart(info);
        if (watchToEnd) {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
        }
        listener.onRewardedVideoAdClosed(info);
    }

    @Override
    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }
}
