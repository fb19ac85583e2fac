/*
 * Wraps the AnyThink ad SDK so that one interstitial and one rewarded video are kept loaded and
 * shown on the game activity, with rewarded outcomes reported back through AdsManager. oncreater
 * must run with the Application before init. init then takes GameActivity.activity and builds both
 * ad objects, and each starts loading at once. Each ad starts its next load as soon as it begins
 * showing, so a later request usually finds one ready; a show with nothing ready only starts a
 * load. The static isRewarded flag is set by onReward and read and cleared when the video closes,
 * and it decides between success and failure.
 */
package com.adsdk;

import android.app.Application;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.newcar.game.GameActivity;

import java.util.HashMap;
import java.util.Map;

public class AdToponManaer {
    private static final String appId = "YOUR_TOPON_APP_ID"; //替换成您的App ID
    private static final String appKey = "YOUR_TOPON_APP_KEY";//替换成您的App Key
    private static final String rewardId = "YOUR_TOPON_REWARD_PLACEMENT_ID"; //替换成您创建的激励视频广告位ID
    private static final String interId ="YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID"; //替换成您创建的插屏广告位ID
    private static ATRewardVideoAd mRewardVideoAd; //激励视频对象
    private static boolean isRewarded; //标识广告是否获得奖励

    /**
     * init reads this again, so ads are built against the activity current at init time and not
     * the one set when this class was first loaded.
     */
    private static GameActivity activity = GameActivity.activity;
    private static ATInterstitial mInterstitialAd; //插屏对象

    /**
     * Must run after GameActivity.activity is set and before showInter or showReward, because both
     * of those use the ad objects created here.
     */
    public static void init()
    {
        activity = GameActivity.activity;
        loadInter();
        loadReward();
    }

    public static void oncreater(Application application) {
        //初始化sdk
        ATSDK.init(application, appId, appKey);

    }

    public static void loadInter() {

        mInterstitialAd = new ATInterstitial(activity, interId);
        mInterstitialAd.setAdListener(new ATInterstitialListener() {

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                // Loading the next interstitial as this one starts showing lets the following
                // request find it ready without waiting.
                mInterstitialAd.load();
            }

            @Override
            public void onInterstitialAdLoaded() {


            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {

            }

            //广告被点击
            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }


            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            //视频播放失败，
            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {

            }

        });
        mInterstitialAd.load();

    }

    public static void showInter() {

        // When nothing is ready, this only starts a load; no interstitial callback reports back to
        // the caller.
        if (mInterstitialAd.isAdReady()) {
            String scenarioId = "Your Scenario Id";
            ATShowConfig showConfig = new ATShowConfig.Builder()
                    .scenarioId(scenarioId)
                    .build();
            mInterstitialAd.show(activity, showConfig);
        }
        else
        {
            mInterstitialAd.load();
        }
    }

    public static void loadReward() {
        // A new ad object is built below, so any reward left from before is cleared first.
        isRewarded = false;

        mRewardVideoAd = new ATRewardVideoAd(activity, rewardId); //初始化激励视频对象。
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("user_data_key", "test_userdata_001");
        mRewardVideoAd.setLocalExtra(localMap);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {

            //广告加载失败
            // No request waits on a load: a show that finds no ad ready has already reported
            // failure, so a failed load reports nothing.
            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                // Loads the next video while this one plays, so a later showReward call normally
                // finds an ad ready.
                mRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                AdsManager.onADFail();
            }


            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }


            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {

                // The reward is decided only at close. If onReward fired during playback, the flag
                // is true and success is reported; if the video was closed without onReward,
                // failure is reported.
                if (isRewarded) {//广告播放完毕可以发放奖励
                    AdsManager.onADSuccess();

                } else {
                    AdsManager.onADFail();
                }
                // Clearing the flag makes the next video start with no reward.
                isRewarded = false;


            }


            @Override
            public void onReward(ATAdInfo atAdInfo) {
                isRewarded = true;
            }

        });
        mRewardVideoAd.load();
    }

    public static void showReward() {
        if (mRewardVideoAd.isAdReady()) {
            String scenarioId = "Your Scenario Id";
            ATShowConfig showConfig = new ATShowConfig.Builder()
                    .scenarioId(scenarioId)
                    .build();
            mRewardVideoAd.show(activity, showConfig);
        }
        else
        {
            // Starts a load for a later request and reports failure at once, so the caller is not
            // left waiting.
            mRewardVideoAd.load();
            AdsManager.onADFail();
        }

    }
}
