/*
 * Loads and shows one interstitial ad per request for a scene, choosing among the baidu, toutiao
 * and gdt SDKs from a config fetched from the server. loadInteractionAd signs the appid and scene
 * id, fetches the config on an io thread and handles it on the main thread, where a per-day show
 * count and a minimum interval gate the request. InteractionAd starts the sort-1 platform, and
 * each platform's failure callback walks the shared mscreen list to start the next sort tier. A
 * successful load calls interval to stamp the time and raise the daily count, and each ad
 * lifecycle callback is forwarded to the ScreenListener and sent to EventReport.
 */
package com.eldatix.yb.screen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.eldatix.yb.adinterface.ScreenListener;
import com.eldatix.yb.b.ApiClient;
import com.eldatix.yb.b.ApiErrors;
import com.eldatix.yb.b.ApiObserver;
import com.eldatix.yb.b.ApiService;
import com.eldatix.yb.base.YBSdk;
import com.eldatix.yb.bean.VideoInfo;
import com.eldatix.yb.c.EventReport;
import com.eldatix.yb.d.SdkSettings;
import com.eldatix.yb.d.RequestSigner;
import com.eldatix.yb.d.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton reached through getInstance. Its fields keep state between calls, so a new request
 * replaces the config list and the gdt ad that pending callbacks from an earlier request still
 * read.
 */
public class YBScreenAd {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static YBScreenAd screenAd = new YBScreenAd();
    /**
     * Wall-clock milliseconds of the last successful load, set only in interval; stays 0 until the
     * first success in this process.
     */
    private long time = 0;
    /**
     * Copy of the current request's config list, read by every failure callback to find the next
     * sort tier; cleared and refilled on each InteractionAd call.
     */
    private List<VideoInfo.DataBean.ConfigsBean> mscreen = new ArrayList<>();
    /**
     * Current gdt ad. The gdt listener reads this field rather than a local, so it shows whichever
     * gdt ad was assigned last.
     */
    private UnifiedInterstitialAD iad;

    /**
     * Private so the only instance is the static one.
     */
    private YBScreenAd() {

    }

    /**
     * Errors, including refused requests, reach the caller only through
     * interactionListener.onError; nothing is returned or thrown. screenwidth and screenHeight are
     * used only as the toutiao image size, and the other platforms just pass them on to fallbacks.
     */
    public void loadInteractionAd(final Context context, final String appid, final String scene_id, final String key, final int screenwidth, final int screenHeight, final Activity activity, final ScreenListener interactionListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", appid);
        params.put("ad_scene_id", scene_id);
        // The params are signed with key before sending. subscribeOn moves the network call to the
        // io scheduler and observeOn delivers results on the main thread, so listener calls and
        // SDK loads all start on the main thread.
        ApiClient.create(context, SdkSettings.serverUrl("aHR0cDovL2FwaS5seWludGVyZmFjZS5jb20vdjEuMC8=")).getRetrofit().create(ApiService.class).getConfig(RequestSigner.signed(params, key))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<VideoInfo>(context) {
                    @Override
                    public void onError(ApiErrors.ApiException exception) {
                        // Any network or API failure becomes one fixed message; the exception
                        // details are not passed to the listener.
                        interactionListener.onError("网络错误");
                    }

                    @Override
                    public void onNext(VideoInfo appconfig) {
                        // A response without data is treated as a wrong scene id, and no ad is
                        // tried.
                        if (appconfig.getData() == null){
                            interactionListener.onError("请检查场景id是否正确");
                            return;
                        }
                        // The stored day stamp is written only by interval, so it equals today
                        // only after an ad has loaded successfully today.
                        int s = SdkSettings.getInt(context, "interactiontoday");//日期时间戳
                        if (s == TimeUtils.today()) {
                            s = SdkSettings.getInt(context, "interaction");
                            int maxshow = appconfig.getData().getMaxShow();//最大显示次数
                            // Daily cap. Example: maxShow 3 with a stored count of 3 is refused
                            // with the no-ad message, while a count of 2 goes on to the interval
                            // check.
                            if (s < maxshow) {
                                long now = System.currentTimeMillis();
                                // time lives only in memory and starts at 0, so the first request
                                // after the process starts always passes the interval check.
                                // Seconds since the last successful load, rounded up. Example: last
                                // success at 1,000,000 ms and now 1,025,000 ms gives 25, so a time
                                // interval of 30 refuses the request.
                                long l = (long) Math.ceil((now - time) / 1000.0);
                                // Both sides are in seconds. The request passes when enough time
                                // has gone by since the last success, and time is not updated
                                // here, only on a successful load.
                                if (l >= appconfig.getData().getTimeInterval()) {
                                    //可以显示广告
                                    InteractionAd(appconfig, context, appid, scene_id, screenwidth, screenHeight, activity, interactionListener);
                                } else {
                                    interactionListener.onError("请勿频繁请求");
                                    //超出请求间隔
                                }
                            }else {
                                interactionListener.onError("没有匹配到广告");
                            }
                        } else {
                            // New day or first run: the interval check is skipped, and the count
                            // is reset to 0 before loading so that interval's increment makes
                            // today's first show count 1. A maxShow of 0 means the scene never
                            // loads an ad.
                            if (appconfig.getData().getMaxShow() != 0) {//第一次显示广告
                                SdkSettings.putInt(context, "interaction", 0);
                                InteractionAd(appconfig, context, appid, scene_id, screenwidth, screenHeight, activity, interactionListener);
                            }else {
                                interactionListener.onError("没有匹配到广告");
                            }
                        }
                    }
                });
    }

    public static YBScreenAd getInstance() {
        return screenAd;
    }

    private void InteractionAd(VideoInfo data, Context context, String appid, String scene_id, int screenwidth, int screenHeight, Activity activity, ScreenListener interactionListener) {
        // Configs carry a sort tier (1, 2 or 3 are used), a platform name and ad ids.
        List<VideoInfo.DataBean.ConfigsBean> configs = data.getData().getConfigs();
        // Refilled before any load starts because the failure callbacks of this request read
        // mscreen, not configs.
        mscreen.clear();
        mscreen.addAll(configs);
        for (VideoInfo.DataBean.ConfigsBean config : configs) {
            // Only the first sort-1 config with one of the three known platform names is started;
            // other platforms are skipped and the loop continues. Position "1" marks the first
            // tier for the fallback chain.
            if (config.getSort() == 1) {
                if (config.getPlatform().equals("baidu")) {
                    loadBaiduInteractionAd(context, "1", appid, scene_id, config.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                    return;
                } else if (config.getPlatform().equals("toutiao")) {
                    loadCsjInteractionAd(context, "1", appid, scene_id, config.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                    return;
                } else if (config.getPlatform().equals("gdt")) {//广点通
                    loadGdtInteractionAd(context, "1", appid, scene_id, config.getAppid(), config.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                    return;
                }
            }
        }
        // Reached when the list is empty or holds no sort-1 config with a known platform.
        interactionListener.onError("没有匹配到广告");
    }


    /**
     * Builds a gdt interstitial from the config's own gdt appid and posId, keeps it in iad, and
     * starts loading it; results come back through the listener below.
     */
    private void loadGdtInteractionAd(final Context context, final String position, final String appid, final String scene_id, String gdtappid, String posId, int screenwidth, int screenHeight, final Activity activity, final ScreenListener interactionListener) {
        iad = new UnifiedInterstitialAD(activity, gdtappid, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // On receipt the listener is told of success, interval counts the show, the ad
                // pops up over activity, and event "1" is reported.
                interactionListener.onSuccess();
                interval(context);
                iad.showAsPopupWindow(activity);
                EventReport.send(context, appid, scene_id, "1", "gdt");
            }

            @Override
            public void onNoAD(AdError adError) {
                // Every failure is logged and reported as event "2" before any fallback is tried.
                Log.e("YBSdk", "gdt" + adError.getErrorMsg() + "错误码:" + adError.getErrorCode());
                EventReport.send(context, appid, scene_id, "2", "gdt");
                // Position "3" is the last tier, so the SDK's error message goes straight to the
                // listener.
                if (position.equals("3")){
                    interactionListener.onError( adError.getErrorMsg());
                }else if (position.equals("1")){
                    // Fallback is tiered by sort. A failure at position "1" tries the sort-2
                    // configs, at "2" tries sort-3, and only at "3", or when that tier has no
                    // config, is the error passed to the listener. Only the first matching config
                    // in the tier is started, and a gdt failure falls back only to baidu or toutiao.
                    for (VideoInfo.DataBean.ConfigsBean configsBean : mscreen) {
                        if(configsBean.getSort() == 2){
                            if (configsBean.getPlatform().equals("baidu")){
                                loadBaiduInteractionAd(context, "2", appid, scene_id, configsBean.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                                return;
                            }else if(configsBean.getPlatform().equals("toutiao")){
                                loadCsjInteractionAd(context, "2",appid, scene_id, configsBean.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                                return;
                            }
                        }
                    }
                    interactionListener.onError( adError.getErrorMsg());
                }else if (position.equals("2")){
                    // Same walk for the sort-3 tier, passing position "3" so that one more failure
                    // ends the chain.
                    for (VideoInfo.DataBean.ConfigsBean configsBean : mscreen) {
                        if(configsBean.getSort() == 3){
                            if (configsBean.getPlatform().equals("baidu")){
                                loadBaiduInteractionAd(context, "3", appid, scene_id, configsBean.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                                return;
                            }else if(configsBean.getPlatform().equals("toutiao")){
                                loadCsjInteractionAd(context, "3",appid, scene_id, configsBean.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                                return;
                            }
                        }
                    }
                    interactionListener.onError( adError.getErrorMsg());
                }

            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                // Exposure maps to onShow and event "3"; a click maps to onClicked and event "4";
                // a close maps to onDismiss and event "11".
                interactionListener.onShow();
                EventReport.send(context, appid, scene_id, "3", "gdt");
            }

            @Override
            public void onADClicked() {
                interactionListener.onClicked();
                EventReport.send(context, appid, scene_id, "4", "gdt");
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                interactionListener.onDismiss();
                EventReport.send(context, appid, scene_id, "11", "gdt");
            }
        });
        // Loading starts only after the listener has been attached in the constructor, so no
        // callback is lost.
        iad.loadAD();
    }

    /**
     * Requests a single toutiao express interstitial with a native object obtained from YBSdk. The
     * express accepted size is 350 wide with height 0, and the image accepted size is the screen
     * size passed in.
     */
    private void loadCsjInteractionAd(final Context context, final String position, final String appid, final String scene_id, String posId, final int screenwidth, final int screenHeight, final Activity activity, final ScreenListener interactionListener) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(posId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(350, 0).setImageAcceptedSize(screenwidth, screenHeight).build();
        TTAdNative mTTAdNative = YBSdk.get().createAdNative(context);
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // Failure handling follows the same tiers as gdt, but falls back only to baidu or
                // gdt configs.
                Log.e("YBSdk", "toutiao" + s);
                EventReport.send(context, appid, scene_id, "2", "toutiao");
                if (position.equals("3")){
                    interactionListener.onError(s);
                }else if (position.equals("1")){
                    for (VideoInfo.DataBean.ConfigsBean configsBean : mscreen) {
                        if(configsBean.getSort() == 2){
                            if (configsBean.getPlatform().equals("baidu")){
                                loadBaiduInteractionAd(context, "2", appid, scene_id, configsBean.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                                return;
                            }else if(configsBean.getPlatform().equals("gdt")){
                                loadGdtInteractionAd(context, "2", appid, scene_id, configsBean.getAppid(), configsBean.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                                return;
                            }
                        }
                    }
                    interactionListener.onError(s);
                }else if (position.equals("2")){
                    for (VideoInfo.DataBean.ConfigsBean configsBean : mscreen) {
                        if(configsBean.getSort() == 3){
                            if (configsBean.getPlatform().equals("baidu")){
                                loadBaiduInteractionAd(context, "3", appid, scene_id, configsBean.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                                return;
                            }else if(configsBean.getPlatform().equals("gdt")){
                                loadGdtInteractionAd(context, "3", appid, scene_id, configsBean.getAppid(), configsBean.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                                return;
                            }
                        }
                    }
                    interactionListener.onError(s);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result tells the listener that no ad matched, without trying the next
                // tier.
                if (list == null || list.size() == 0) {
                    interactionListener.onError("没有匹配到广告");
                    return;
                }

                // Only the first ad is used. Listeners are bound before render, so the render
                // callback can count and show it.
                TTNativeExpressAd mTTAd = list.get(0);
                bindAdListener(context, appid, scene_id, mTTAd, activity, interactionListener);
                // Rendering drives onRenderSuccess in bindAdListener, which is where success is
                // reported and the ad is shown.
                mTTAd.render();
            }
        });
    }

    /**
     * Builds a baidu interstitial for adPlaceId, attaches the listener, then loads it; the
     * fallback tiers match the other platforms.
     */
    private void loadBaiduInteractionAd(final Context context, final String position, final String appid, final String scene_id, final String adPlaceId, int screenwidth, int screenHeight, final Activity activity, final ScreenListener interactionListener) {
        // Final so the listener can show this same instance once it is ready.
        final InterstitialAd interAd = new InterstitialAd(context, adPlaceId);
        interAd.setListener(new InterstitialAdListener() {

            @Override
            public void onAdReady() {
                // Same success sequence as gdt: notify, count the show, display over activity,
                // then report event "1".
                interactionListener.onSuccess();
                interval(context);
                interAd.showAd(activity);
                EventReport.send(context,appid,scene_id,"1","baidu");
            }

            @Override
            public void onAdPresent() {
                interactionListener.onShow();
                EventReport.send(context,appid,scene_id,"3","baidu");
            }

            @Override
            public void onAdClick(InterstitialAd arg0) {
                interactionListener.onClicked();
                EventReport.send(context,appid,scene_id,"4","baidu");
            }

            @Override
            public void onAdDismissed() {
                interactionListener.onDismiss();
                EventReport.send(context,appid,scene_id,"11","baidu");
            }

            @Override
            public void onAdFailed(String reason) {
                // Falls back only to toutiao or gdt configs in the next tier.
                Log.e("YBSdk", "baidu" + reason);
                EventReport.send(context,appid,scene_id,"2","baidu");
                if (position.equals("3")){
                    interactionListener.onError(reason);
                }else if (position.equals("1")){
                    for (VideoInfo.DataBean.ConfigsBean configsBean : mscreen) {
                        if(configsBean.getSort() == 2){
                            if (configsBean.getPlatform().equals("toutiao")){
                                loadCsjInteractionAd(context, "2", appid, scene_id, configsBean.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                                return;
                            }else if(configsBean.getPlatform().equals("gdt")){
                                loadGdtInteractionAd(context, "2", appid, scene_id, configsBean.getAppid(), configsBean.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                                return;
                            }
                        }
                    }
                    interactionListener.onError(reason);
                }else if (position.equals("2")){
                    for (VideoInfo.DataBean.ConfigsBean configsBean : mscreen) {
                        if(configsBean.getSort() == 3){
                            if (configsBean.getPlatform().equals("toutiao")){
                                loadCsjInteractionAd(context, "3", appid, scene_id, configsBean.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                                return;
                            }else if(configsBean.getPlatform().equals("gdt")){
                                loadGdtInteractionAd(context, "3", appid, scene_id, configsBean.getAppid(), configsBean.getAd_id(), screenwidth, screenHeight, activity, interactionListener);
                                return;
                            }
                        }
                    }
                    interactionListener.onError(reason);
                }
            }
        });
        // Called after setListener so the ready or failed callback is received.
        interAd.loadAd();
    }

    /**
     * Runs only after an ad has loaded: gdt receive, baidu ready or toutiao render success.
     * Example: a stored count of 2 becomes 3 and the day stamp becomes today, which
     * loadInteractionAd reads on the next request.
     */
    private void interval(Context context) {
        time = System.currentTimeMillis();//记录请求时间
        SdkSettings.putInt(context, "interactiontoday",TimeUtils.today());//日期时间戳
        int s = SdkSettings.getInt(context, "interaction");
        SdkSettings.putInt(context, "interaction",s+1);//更新该天请求次数
    }

    /**
     * Wires a loaded toutiao ad to the listener and EventReport, and binds the dislike callback.
     * It also sets a download listener when the ad's interaction type is 4.
     */
    private void bindAdListener(final Context context, final String appid, final String scene_id, final TTNativeExpressAd ad, final Activity activity, final ScreenListener listener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                listener.onClicked();
                EventReport.send(context,appid,scene_id,"4","toutiao");
            }

            @Override
            public void onAdShow(View view, int i) {
                listener.onShow();
                EventReport.send(context,appid,scene_id,"3","toutiao");
            }

            @Override
            public void onRenderFail(View view, String s, int i) {

            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // The show is counted only once rendering succeeds; event "1" is then reported,
                // the listener is told of success, and the ad is shown over activity.
                interval(context);
                EventReport.send(context,appid,scene_id,"1","toutiao");
                listener.onSuccess();
                ad.showInteractionExpressAd(activity);
            }
        });
        // The dislike callback is bound for every ad, before the interaction-type check below.
        bindDislike(context, appid, scene_id, ad, activity, listener);

        //下载类广告
        if (ad.getInteractionType() != 4) {
            // Ads of any other interaction type get no download listener.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    /**
     * Lets the user close a toutiao ad through the SDK's dislike dialog shown on activity.
     */
    private void bindDislike(final Context context, final String appid, final String scene_id, final TTNativeExpressAd ad, final Activity activity, final ScreenListener listener) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                // Choosing a reason ends the ad: the listener is dismissed, the ad is destroyed,
                // and event "11" is reported, as for a close on the other platforms.
                listener.onDismiss();
                ad.destroy();
                EventReport.send(context,appid,scene_id,"11","toutiao");
            }

            // A cancelled dislike leaves the ad on screen, so nothing is dismissed.
            @Override
            public void onCancel() {

            }
        });
    }

}
