/*
 * Single entry point the game calls for ads, spread over two back ends: Ads_admob and
 * AdToponManaer. init starts both. Pause, resume, destroy and the readiness checks go only to
 * Ads_admob, and the readiness checks return 1 or 0 instead of a boolean.
 */
package com.adsdk;

import com.loveplay.aiwan.sdk.SdkManager;

public class AdsManager {
    public static String TAG = "park hill car";
    public static int isLastTimeShowed = 0;
    public static int isLastTimeShowedInter = 0;
    public static int isLastTimeShowedReward = 0;

    public static void init() {
        Ads_admob.admob_init_oncreate();
        Ads_admob.init();

        AdToponManaer.init();
    }

    public static int isIntertistAdReady () {
        boolean res = Ads_admob.getIntertistAdReady();
        if (res) return 1;
        return 0;
    }
    public static int isRewardAdReady () {
        boolean res = Ads_admob.getRewardAdReady();
        if (res) return 1;
        return 0;
    }
    public static void pause() {
        Ads_admob.pause();
    }

    public static void destroy() {
        Ads_admob.destroy();
    }

    public static void resume() {
        Ads_admob.resume();
    }

    public static int bannerPublisher;

    /**
     * The counter is never reset, so only the third call tries Ads_admob first. Calls 1 and 2 go
     * to TopOn, call 3 goes to Ads_admob if it is ready and to TopOn otherwise, and calls 4 and
     * later go to TopOn.
     */
    public static void showInterstitial () {
        isLastTimeShowedInter++;
        if (isLastTimeShowedInter == 3) {
            boolean interAdAdmob = Ads_admob.getIntertistAdReady();
            if (interAdAdmob) {
                Ads_admob.showInterstitial();
            } else {
                AdToponManaer.showInter();
            }
        } else {
            AdToponManaer.showInter();
        }

    }

    public static void VideoAdShow () {
        boolean rewardAdAdmob = Ads_admob.getRewardAdReady();


        if (rewardAdAdmob) {
            Ads_admob.VideoAdShow();
        } else {
            SdkManager.AdonFailure();
        }

        isLastTimeShowedReward++;
        if (isLastTimeShowedReward == 3) {
            boolean rewardAdAdmob1 = Ads_admob.getRewardAdReady();
            if (rewardAdAdmob1) {
                Ads_admob.VideoAdShow();
            } else {
                AdToponManaer.showReward();
            }
        } else {
            AdToponManaer.showReward();
        }
    }

    public static void showBanner () {

    }
    public static void hideBanner () {

    }
    /**
     * AdToponManaer's rewarded callbacks report through this method and onADFail to SdkManager.
     */
    public static void onADSuccess() {
        SdkManager.AdonSuccess();
    }

    public static void onADFail() {
        SdkManager.AdonFailure();
    }
}
