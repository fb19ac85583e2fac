package com.adsdk;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.newcar.game.GameActivity;

/**
 * Static wrapper for the AdMob interstitial and rewarded video units, in the style of
 * AdToponManaer. Results of the rewarded video reach AdsManager.onADSuccess()/onADFail().
 */
public class Ads_admob {
    private static InterstitialAd mInterstitialAd; //插屏对象
    private static RewardedVideoAd mRewardedVideoAd; //激励视频对象
    private static boolean isRewarded; //标识广告是否获得奖励

    private static GameActivity activity = GameActivity.activity;

    public static void admob_init_oncreate() {
        //初始化sdk
        MobileAds.initialize(GameActivity.activity, Ads_adConfig.appID_admob);
    }

    public static void init() {
        activity = GameActivity.activity;
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(Ads_adConfig.interstitialID_admob[0]);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        isRewarded = false;
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            //广告加载失败
            // As in AdToponManaer, no request waits on a load, so a failed load reports nothing.
            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                isRewarded = true;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Only a reward received before close counts as success, as in AdToponManaer.
                if (isRewarded) {
                    AdsManager.onADSuccess();
                } else {
                    AdsManager.onADFail();
                }
                isRewarded = false;
            }
        });
        loadReward();
    }

    private static void loadReward() {
        mRewardedVideoAd.loadAd(Ads_adConfig.rewardedID_admob[0], new AdRequest.Builder().build());
    }

    public static boolean getIntertistAdReady() {
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    public static boolean getRewardAdReady() {
        return mRewardedVideoAd != null && mRewardedVideoAd.isLoaded();
    }

    public static void showInterstitial() {
        mInterstitialAd.show();
        // Starts the next load right away, so a later call can find one ready.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void VideoAdShow() {
        mRewardedVideoAd.show();
        loadReward();
    }

    public static void pause() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(activity);
        }
    }

    public static void resume() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(activity);
        }
    }

    public static void destroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(activity);
        }
    }
}
