// Stand-in for the GDT SDK class RewardVideoAD (not the real SDK). loadAD() answers on the main
// looper: onADLoad then onVideoCached, or onError when the app id or placement id is empty.
// showAD() plays a watched-to-the-end video at once: onADShow, onADExpose, onVideoComplete,
// onReward, onADClose.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import adstandin.Answer;

public class RewardVideoAD {
    private final String appId;
    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Answer.load(handler, () -> listener.onError(new AdError(1, "empty ad id")), () -> {
            listener.onADLoad();
            listener.onVideoCached();
        }, appId, posId);
    }

    public void showAD() {
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward();
        listener.onADClose();
    }
}
