// Stand-in for the Baidu SDK class RewardVideoAd (not the real SDK). load() answers on the main
// looper: onVideoDownloadSuccess, or onAdFailed when the ad place id is empty. show() plays a
// watched-to-the-end video at once: onAdShow, playCompletion, onAdClose(1f).
package com.baidu.mobads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adstandin.Answer;

public class RewardVideoAd {
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        Answer.load(handler, () -> listener.onAdFailed("empty ad id"), () -> listener.onVideoDownloadSuccess(), adPlaceId);
    }

    public void show() {
        listener.onAdShow();
        listener.playCompletion();
        listener.onAdClose(1f);
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }
}
