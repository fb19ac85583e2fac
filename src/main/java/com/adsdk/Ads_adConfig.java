/*
 * Static ad identifiers grouped by network: AdMob, Facebook, Unity and Vungle, plus a user id and
 * a reward amount. The values are plain public fields; some are final and some can be reassigned
 * at run time.
 */
package com.adsdk;

public class Ads_adConfig {

/// for admob
    public static String appID_admob = "YOUR_ADMOB_APP_ID";
    /**
     * Arrays allow several unit IDs per format. Each array here holds exactly one entry.
     */
    public static String[] interstitialID_admob = {
            "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"
    };

    public static String[] rewardedID_admob = {
            "YOUR_ADMOB_REWARDED_UNIT_ID"
    };

    public static String bannerID_admob = "";

/// for facebook
    public static String bannerID_facebook="";
    public static String interstitialID_facebook="YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String rewardedID_facebook="YOUR_FACEBOOK_REWARDED_PLACEMENT_ID";
    
/// for unity
   public static final String gameID_unity = "YOUR_UNITY_GAME_ID";
   public static final String bannerID_unity="uBanner";
   public static final String rewardedID_unity="rewardedVideo";
   public static final String interstitialID_unity="video";

   public static final String upid_unity="YOUR_UNITY_UPID";


/// for vungle

    public static final String APPID_VUNGLE="YOUR_VUNGLE_APP_ID";

    public static final String rewardedID_vungle="YOUR_VUNGLE_REWARDED_PLACEMENT_ID";
    public static final String interstitialID_vungle="YOUR_VUNGLE_INTERSTITIAL_PLACEMENT_ID";

    public static final String APIID_VUNGLE="YOUR_VUNGLE_API_ID";
    public static final String APIKEY_VUNGLE="YOUR_VUNGLE_API_KEY";

    public static String your_user_id = "YOUR_USER_ID";
    /**
     * The reward amount is kept as text, so anyone who needs a number must parse it.
     */
    public static String your_reward = "3000";
}
