/*
 * Fetches a signed ad config, limits loads by a daily count and a minimum gap, then shows a splash
 * ad from one of three platforms in the caller's FrameLayout. The config values "baidu", "toutiao"
 * and "gdt" map to SplashAd, TTAdNative and SplashAD. The server response is copied into msplash.
 * Loading starts with the sort 1 config. When a load fails, its handler looks for a sort 2 config
 * on a different platform, and then for a sort 3 config, before giving up. The listener gets
 * onSuccess when an ad is presented or loaded, which also raises the count under the keys "splash"
 * and "splashtoday". It gets onDismiss on close, skip or timer end, and onError on a final
 * failure. Each step is reported through EventReport with a platform tag.
 */
package com.eldatix.yb.splash;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashLpCloseListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.eldatix.yb.adinterface.Splashlistener;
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

public class YBSplashAd {

    /**
     * Time of the last successful splash in milliseconds, 0 until the first one. The interval
     * check reads it, and it starts again with each process.
     */
    private long time = 0;

    private static final String TAG = "YBSplashAd";

    /**
     * Configs from the latest response, filled by SplasnAd and read by every fallback handler. A
     * newer loadSplashAd replaces the list, so an older load that is still failing over will scan
     * the new configs.
     */
    private List<VideoInfo.DataBean.ConfigsBean> msplash = new ArrayList<>();

    /**
     * Eager singleton, reached only through getInstance because the constructor is private.
     */
    private static YBSplashAd splashUtils = new YBSplashAd();

    private YBSplashAd() { }

    /**
     * Wires a loaded TTSplashAd to the listener. A click gives onAdClicked and event "4". Skip and
     * timer end both give onDismiss and event "11". A show reports event "3" only, without calling
     * the listener.
     */
    private void SplashInteractionListener(final Context context, final String appId, final String adSceneId, TTSplashAd ad, final Splashlistener listener) {
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                listener.onAdClicked();
                EventReport.send(context, appId, adSceneId, "4", "toutiao");
            }

            @Override
            public void onAdSkip() {
                listener.onDismiss();
                EventReport.send(context, appId, adSceneId, "11", "toutiao");
            }

            @Override
            public void onAdShow(View view, int i) {
                EventReport.send(context, appId, adSceneId, "3", "toutiao");
            }

            @Override
            public void onAdTimeOver() {
                listener.onDismiss();
                EventReport.send(context, appId, adSceneId, "11", "toutiao");
            }
        });
    }


    /**
     * The first sort 1 config with a known platform is loaded. A sort 1 config with an unknown
     * platform is passed over and the scan continues. If nothing matches, the listener hears that
     * no ad matched.
     */
    private void SplasnAd(VideoInfo videoInfo, final Context context, final Activity activity, final String appId, final String adSceneId, FrameLayout frameLayout, final Splashlistener splashlistener){
        List<VideoInfo.DataBean.ConfigsBean> list = videoInfo.getData().getConfigs();
        // The list is replaced, not appended to, so fallbacks see only this response's configs.
        msplash.clear();
        msplash.addAll(list);
        for (VideoInfo.DataBean.ConfigsBean bean : list){
            if (bean.getSort() == 1){
                if (bean.getPlatform().equals("baidu")){
                    loadBaiduSplashAd(context, activity, "1", appId, adSceneId, frameLayout, bean.getAd_id(), splashlistener);
                    return;
                }else if (bean.getPlatform().equals("toutiao")){
                    loadCsjSplashAd(context, activity, "1", appId, adSceneId, frameLayout, bean.getAd_id(), splashlistener);
                    return;
                }else if (bean.getPlatform().equals("gdt")){
                    loadGdtSplashAd(context, activity, "1", appId, adSceneId, frameLayout, bean.getAppid(), bean.getAd_id(), splashlistener);
                    return;
                }
            }
        }
        splashlistener.onError("没有匹配到广告");
    }
    public static YBSplashAd getInstance() {
        return splashUtils;
    }

    /**
     * Called on each successful splash from any platform. It stamps the time, marks today as the
     * counted day and raises the count, for example from 0 to 1 for the first splash of a day.
     */
    private void interval(Context context){
        time = System.currentTimeMillis();
        SdkSettings.putInt(context, "splashtoday", TimeUtils.today());
        SdkSettings.putInt(context, "splash", SdkSettings.getInt(context, "splash") + 1);
    }

    /**
     * ower is the tier being tried: "1", "2" or "3". A failure at tier 1 tries sort 2, at tier 2
     * tries sort 3, and at tier 3, or with no config at the next sort, reports the error.
     */
    private void loadBaiduSplashAd(final Context context, final Activity activity, final String ower, final String appId, final String adSceneId, FrameLayout frameLayout, String codeId, final Splashlistener listener){
        // ower is the tier being tried: "1", "2" or "3". A failure at tier 1 looks for sort 2, a
        // failure at tier 2 looks for sort 3, and a failure at tier 3, or with no config at the
        // next sort, reports the error. The ad is built straight into the given frame. Presenting
        // counts as success and raises the daily count.
        new SplashAd(context, frameLayout, new SplashLpCloseListener() {
            @Override
            public void onAdPresent() {
                listener.onSuccess();
                interval(context);
                EventReport.send(context, appId, adSceneId, "1", "baidu");
            }

            @Override
            public void onAdFailed(String s) {
                Log.e("YBSdk", "baidu" + s);
                EventReport.send(context, appId, adSceneId, "2", "baidu");
                // Each fallback looks only at the other two platforms. A sort entry for the same
                // platform is skipped, and with no other entry the error goes to the listener.
                // Only the first matching config at that sort is loaded.
                if (ower.equals("3")){
                    listener.onError(s);
                }else if (ower.equals("1")){
                    for (VideoInfo.DataBean.ConfigsBean bean : msplash){
                        if (bean.getSort() == 2){
                            if (bean.getPlatform().equals("toutiao")){
                                loadCsjSplashAd(context, activity,"2", appId, adSceneId, frameLayout, bean.getAd_id(), listener);
                                return;
                            }else if (bean.getPlatform().equals("gdt")){
                                loadGdtSplashAd(context, activity, "2", appId, adSceneId, frameLayout, bean.getAppid(), bean.getAd_id(), listener);
                                return;
                            }
                        }
                    }
                    listener.onError(s);
                }else if (ower.equals("2")){
                    for (VideoInfo.DataBean.ConfigsBean bean : msplash){
                        if (bean.getSort() == 3){
                            if (bean.getPlatform().equals("toutiao")){
                                loadCsjSplashAd(context, activity, "3", appId, adSceneId, frameLayout, bean.getAd_id(), listener);
                                return;
                            }else if (bean.getPlatform().equals("gdt")){
                                loadGdtSplashAd(context, activity, "3", appId, adSceneId, frameLayout, bean.getAppid(), bean.getAd_id(), listener);
                                return;
                            }
                        }
                    }
                    listener.onError(s);
                }
            }

            // Dismissal is passed to the listener and reported as event "11".
            @Override
            public void onAdDismissed() {
                listener.onDismiss();
                EventReport.send(context, appId, adSceneId, "11", "baidu");
            }

            @Override
            public void onAdClick() {
                listener.onAdClicked();
                EventReport.send(context, appId, adSceneId, "4", "baidu");
            }

            // Closing the landing page is ignored.
            @Override
            public void onLpClosed() {
            }
        }, codeId,true);
    }


    /**
     * Loads with the code id from the config and calls back on the main thread. On success the
     * splash view is put into the container, and an error starts the fallback chain as in
     * loadBaiduSplashAd.
     */
    private void loadCsjSplashAd(final Context context, final Activity activity, final String ower, final String appId, final String adSceneId, final FrameLayout container, String codeId, final Splashlistener listener) {
        YBSdk.get().createAdNative(context).loadSplashAd( new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .build(), new TTAdNative.SplashAdListener() {
                    @MainThread
                    @Override
                    public void onError(int i, String s) {
                        Log.e("YBSdk", "toutiao" + s);
                        EventReport.send(context, appId, adSceneId, "2", "toutiao");
                        // Fallback from this platform. Tier 1 looks for sort 2, and tier 2 looks
                        // for sort 3, choosing only a "baidu" or "gdt" config. For example, with
                        // sort 1 "toutiao", sort 2 "toutiao" and sort 2 "gdt", the second
                        // "toutiao" entry is skipped and the "gdt" one loads at tier "2".
                        if (ower.equals("3")){
                            listener.onError(s);
                        }else if (ower.equals("1")){
                            for (VideoInfo.DataBean.ConfigsBean bean : msplash){
                                if (bean.getSort() == 2){
                                    if (bean.getPlatform().equals("baidu")){
                                        loadBaiduSplashAd(context, activity, "2", appId, adSceneId, container, bean.getAd_id(), listener);
                                        return;
                                    }else if (bean.getPlatform().equals("gdt")){
                                        loadGdtSplashAd(context, activity, "2", appId, adSceneId, container, bean.getAppid(), bean.getAd_id(), listener);
                                        return;
                                    }
                                }
                            }
                            listener.onError(s);
                        }else if (ower.equals("2")){
                            for (VideoInfo.DataBean.ConfigsBean bean : msplash){
                                if (bean.getSort() == 3){
                                    if (bean.getPlatform().equals("baidu")){
                                        loadBaiduSplashAd(context, activity, "3", appId, adSceneId, container, bean.getAd_id(), listener);
                                        return;
                                    }else if (bean.getPlatform().equals("gdt")){
                                        loadGdtSplashAd(context, activity,"3", appId, adSceneId, container, bean.getAppid(), bean.getAd_id(), listener);
                                        return;
                                    }
                                }
                            }
                            listener.onError(s);
                        }
                    }

                    @MainThread
                    @Override
                    public void onTimeout() {
                        // A timeout goes straight to the listener. It tries no fallback and sends
                        // no event report.
                        listener.onError("加载超时");
                    }

                    @MainThread
                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        // A null ad tells the listener that no ad matched.
                        if (ad == null){
                            listener.onError("没有匹配到广告");
                            return;
                        }
                        // Any earlier views are removed so the container holds only this splash
                        // view. The other two platforms are given the container when they are
                        // built instead.
                        View view = ad.getSplashView();
                        container.removeAllViews();
                        container.addView(view);
                        SplashInteractionListener(context, appId, adSceneId, ad, listener);
                        listener.onSuccess();
                        interval(context);
                        EventReport.send(context, appId, adSceneId, "1", "toutiao");
                    }
                }, 3000);
    }
    private void loadGdtSplashAd(final Context context, final Activity activity, final String ower, final String appId, final String adSceneId, FrameLayout frameLayout, String gdtAppId, String codeId, final Splashlistener listener){
        // This platform needs the Activity and its own app id, which comes from the config entry's
        // getAppid rather than the SDK's appId.
        new SplashAD(activity, frameLayout, gdtAppId, codeId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                listener.onDismiss();
                EventReport.send(context, appId, adSceneId, "11", "gdt");
            }

            @Override
            public void onNoAD(AdError adError) {
                // Logs both the message and the code. Only the message is passed on if the chain
                // ends here.
                Log.e("YBSdk", "gdt" +adError.getErrorMsg() + adError.getErrorCode());
                EventReport.send(context, appId, adSceneId, "2", "gdt");
                // Fallback from this platform. Tier 1 looks for sort 2 and tier 2 looks for sort
                // 3, taking the first "baidu" or "toutiao" config at that sort. Tier 3 reports the
                // error directly.
                if (ower.equals("3")){
                    listener.onError(adError.getErrorMsg());
                }else if (ower.equals("1")){
                    for (VideoInfo.DataBean.ConfigsBean bean : msplash){
                        if (bean.getSort() == 2){
                            if (bean.getPlatform().equals("baidu")){
                                loadBaiduSplashAd(context, activity,"2", appId, adSceneId, frameLayout, bean.getAd_id(), listener);
                                return;
                            }else if (bean.getPlatform().equals("toutiao")){
                                loadCsjSplashAd(context, activity,"2", appId, adSceneId, frameLayout, bean.getAd_id(), listener);
                                return;
                            }
                        }
                    }
                    listener.onError(adError.getErrorMsg());
                }else if (ower.equals("2")){
                    for (VideoInfo.DataBean.ConfigsBean bean : msplash){
                        if (bean.getSort() == 3){
                            if (bean.getPlatform().equals("baidu")){
                                loadBaiduSplashAd(context, activity, "3", appId, adSceneId, frameLayout, bean.getAd_id(), listener);
                                return;
                            }else if (bean.getPlatform().equals("toutiao")){
                                loadCsjSplashAd(context, activity, "3", appId, adSceneId, frameLayout, bean.getAd_id(), listener);
                                return;
                            }
                        }
                    }
                    listener.onError(adError.getErrorMsg());
                }
            }

            // Presenting counts as success: the listener is told, the daily count rises and event
            // "1" is sent.
            @Override
            public void onADPresent() {
                listener.onSuccess();
                interval(context);
                EventReport.send(context, appId, adSceneId, "1", "gdt");
            }


            // Ticks and exposure are ignored, so this platform sends no "3" show event. Only the
            // TTSplashAd handler sends one.
            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                listener.onAdClicked();
                EventReport.send(context, appId, adSceneId, "4", "gdt");
            }
        }, 0);
    }
    /**
     * Entry point. It sends appid and ad_scene_id, signed with scretKey. The request runs on the
     * io scheduler and the callbacks run on the main thread, where the chosen ad is placed into
     * frameLayout.
     */
    public void loadSplashAd(final Context context, final Activity activity, final String appId, final String adSceneId, final String scretKey, final FrameLayout frameLayout, final Splashlistener listener){

        HashMap <String, String> map=new HashMap <String,String>();
        map.put("appid",appId);
        map.put("ad_scene_id",adSceneId);

        ApiClient.create(context, SdkSettings.serverUrl("aHR0cDovL2FwaS5seWludGVyZmFjZS5jb20vdjEuMC8=")).getRetrofit().create(ApiService.class).getConfig(RequestSigner.signed(map, scretKey)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<VideoInfo>(context) {
                    @Override
                    public void onError(ApiErrors.ApiException exception) {
                        // Any ApiException reaches the listener as a single network-error message.
                        listener.onError("网络错误");
                    }

                    @Override
                    public void onNext(final VideoInfo videoInfo) {
                        if (videoInfo.getData() == null){
                            listener.onError("请检查场景id是否正确");
                            return;
                        }
                        // 当天
                        if (SdkSettings.getInt(context, "splashtoday") == TimeUtils.today()){
                            // On the counted day, a load is allowed only while the count is below
                            // maxShow and the gap since the last success is at least timeInterval.
                            if ( SdkSettings.getInt(context, "splash") < videoInfo.getData().getMaxShow()){
                                // Same whole-second check as the screen video flow. For example,
                                // 2500 ms gives 3 seconds, which is rejected when timeInterval is
                                // 4.
                                if ( Math.ceil((System.currentTimeMillis() - time) /1000.0) < videoInfo.getData().getTimeInterval()){
                                    listener.onError("请勿频繁请求");
                                }else{
                                    SplasnAd(videoInfo, context, activity, appId, adSceneId, frameLayout, listener);
                                }
                                return;
                            }
                        }else { // 不是当天
                            // On a new day, maxShow 0 falls through to the no-match error.
                            // Otherwise the count resets to 0 and loading starts with no interval
                            // check.
                            if (videoInfo.getData().getMaxShow() == 0){
                            }else {
                                SdkSettings.putInt(context, "splash", 0);
                                SplasnAd(videoInfo, context, activity, appId, adSceneId, frameLayout, listener);
                                return;
                            }
                        }
                        // Reached when the daily cap is used up, or on a new day with maxShow 0.
                        listener.onError("没有匹配到广告");
                    }
                });
    }
}
