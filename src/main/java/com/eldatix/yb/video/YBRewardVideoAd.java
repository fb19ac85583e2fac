/*
 * Loads a rewarded video from one of three ad platforms chosen by a server config, and shows it
 * later on request. loadVideoAd fetches a signed config, applies a per-day load cap and a minimum
 * gap between loads kept in SdkSettings, then RewardAd starts the sort 1 platform. Each platform's
 * failure callback looks through madlist for the next sort tier (1, then 2, then 3) on another
 * platform. A loaded ad goes into AdCache under a platform key, and the static type records which
 * key to use. A cached ad also makes interval record the time and raise the day's count.
 * showVideoAd reads type, shows that ad, then clears type and the cache entry, so loadVideoAd must
 * run before isCache or showVideoAd.
 */
package com.eldatix.yb.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.eldatix.yb.a.AdCache;
import com.eldatix.yb.adinterface.VideoListener;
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
 * Single shared instance whose fields are rewritten by each load and read from platform callbacks,
 * so two loads in flight share madlist, the listener and the ad fields.
 */
public class YBRewardVideoAd {
    public static final String TAG="YBRewardVideoAd";
    /**
     * The newest ad object per platform; the Baidu and GDT callbacks read these fields when they
     * put the loaded ad into AdCache.
     */
    private RewardVideoAd mRewardVideoAd;
    private TTRewardVideoAd mttRewardVideoAd;
    private RewardVideoAD rewardVideoAD;
    private boolean ISDOWNLOAD=false;
    private boolean INSTALLED=false;
    /**
     * Baidu callbacks call this field rather than their own listener parameter, so they report to
     * whichever listener the latest loadVideoAd call set.
     */
    private VideoListener mvideolistener;
    /**
     * Stays 0 until the first successful load, so the first request always passes the interval
     * check in loadVideoAd.
     */
    private long time=0;
    /**
     * Copy of the latest response's configs, read by every failure callback to find a config with
     * the next sort value.
     */
    private List<VideoInfo.DataBean.ConfigsBean> madlist=new ArrayList<>();
    /**
     * "1" means the toutiao ad is cached under "chuangshanjia", "2" the baidu ad under "baidu" and
     * "3" the gdt ad under "gdt". It is set by the load callbacks and set to null by showVideoAd
     * after a show.
     */
    private static String type="";
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static YBRewardVideoAd videoManagerAd = new YBRewardVideoAd();
    private Context context;
    /**
     * 获取videomanager单例实例
     */
    public static YBRewardVideoAd getInstance() {
        return videoManagerAd;
    }
    private YBRewardVideoAd(){

    }


    /**
     * Asks the server for the scene's ad configs and starts the first tier if today's cap and the
     * minimum gap allow it. Every outcome reaches the caller through videolistener, whether it is
     * a refusal, a network error, success or failure from an ad platform.
     */
    public void loadVideoAd(final Context context, final String appid, final String ad_scene_id, String key, final boolean isorientation, final VideoListener videolistener){

        this.context=context;
        this.mvideolistener=videolistener;
        // Only appid and ad_scene_id are sent. RequestSigner.signed combines them with key before
        // the request.
        HashMap<String,String> map=new HashMap<>();
        map.put("appid",appid);
        map.put("ad_scene_id",ad_scene_id);

        // A new Retrofit service is built on every call, against the address that
        // SdkSettings.serverUrl returns.
        ApiService requestData = ApiClient.create(context, SdkSettings.serverUrl("aHR0cDovL2FwaS5seWludGVyZmFjZS5jb20vdjEuMC8=")).getRetrofit()
                .create(ApiService.class);
        // The request runs on an io thread and results come back on the Android main thread, so
        // onNext and onError below, and the ad loads they start, run on the UI thread.
        requestData.getConfig(RequestSigner.signed(map,key)).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<VideoInfo>(context) {
                    @Override
                    public void onNext(VideoInfo videoInfo) {
                        // Null data ends the load with an error naming the scene id; nothing is
                        // stored and no ad platform is contacted.
                        if (videoInfo.getData()==null){
                            videolistener.onError("请检查场景id是否正确");
                            return;
                        }
                        // The cap and interval are only checked when the value stored under
                        // "rewardtoday" is today's stamp. On a mismatch only MaxShow == 0 blocks the
                        // request.
                        if (SdkSettings.getInt(context,"rewardtoday")==TimeUtils.today()){
                            // "reward" counts today's successful loads, raised by interval.
                            // Example: MaxShow 5 with a stored count of 5 refuses the request, and
                            // a count of 4 goes on to the interval check.
                            if (SdkSettings.getInt(context,"reward")>=videoInfo.getData().getMaxShow()){
                                videolistener.onError("没有匹配到广告");
                                return;
                            }else{
                                // Worked example: success at 10:00:00.000 and a new request at
                                // 10:00:25.400 gives ceil(25 400 / 1000.0) = 26 seconds. With a
                                // TimeInterval of 30 the request is refused.
                                long seconds = (long) Math.ceil((System.currentTimeMillis() - time) / 1000.0);
                                if(seconds < videoInfo.getData().getTimeInterval()){
                                    videolistener.onError("请勿频繁请求");
                                    return;
                                }

                            }
                        }else {
                            // A MaxShow of 0 blocks every request. Otherwise 0 is stored under
                            // "reward" before loading, so the cap count starts over.
                            if(videoInfo.getData().getMaxShow()==0){
                                videolistener.onError("没有匹配到广告");
                                return;
                            }else {
                                SdkSettings.putInt(context,"reward",0);
                            }
                        }
                        // Reached only when every check passed. From here the result arrives later
                        // through the platform callbacks.
                        RewardAd(videoInfo,context,appid,ad_scene_id,isorientation,videolistener);
                    }

                    @Override
                    public void onError(ApiErrors.ApiException exception) {
                        // Every API failure reaches the caller as one generic network error
                        // message, whatever the exception held.
                        videolistener.onError("网络错误");
                    }
                });
    }

    /**
     * Only the first sort 1 config with a known platform is started; with none, the listener
     * hears that no ad matched. The whole list stays in madlist so later tiers can be found on
     * failure.
     */
    private void RewardAd(VideoInfo videoInfo,final Context context, final String appid, final String ad_scene_id, final boolean isorientation, final VideoListener videolistener){

        // Cleared before copying so configs of an earlier response cannot be picked up as fallback
        // tiers for this one.
        madlist.clear();
        List<VideoInfo.DataBean.ConfigsBean> configs = videoInfo.getData().getConfigs();
        madlist.addAll(configs);
        // Configs are scanned in list order. A sort 1 entry with an unknown platform is skipped
        // and the scan goes on.
        for (VideoInfo.DataBean.ConfigsBean configsBean : configs) {
            if (configsBean.getSort()==1){
                if (configsBean.getPlatform().equals("baidu")){
                    getBaiduAd(context, "1", appid, ad_scene_id, configsBean.getAd_id(), isorientation,videolistener);
                    return;
                }else if (configsBean.getPlatform().equals("toutiao")){
                    getChuanshanjiaAd(context, "1", appid, ad_scene_id, configsBean.getAd_id(), isorientation,videolistener);
                    return;
                }else if (configsBean.getPlatform().equals("gdt")){
                    getGuangdiantong(context, "1", appid, ad_scene_id, configsBean.getAppid(), configsBean.getAd_id(), isorientation,videolistener);
                    return;
                }
            }
        }
        videolistener.onError("没有匹配到广告");
    }
    /**
     * count is the current tier as a string, "1", "2" or "3", and decides which sort value the
     * failure path looks for. isorientation is only handed on to the fallback loads.
     */
    private void getBaiduAd(final Context context, final String count, final String appid, final String ad_scene_id, String ad_id, final boolean isorientation, final VideoListener videolistener){
        // The listener is created before mRewardVideoAd is assigned, but it only reads the field
        // from callbacks, which follow load() below.
        mRewardVideoAd = new RewardVideoAd(context, ad_id, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                // Each callback passes the platform name and a fixed event code to
                // EventReport.send; the same callback on the other platforms uses the same code.
                mvideolistener.onVideoStart();
                EventReport.send(context, appid, ad_scene_id, "5", "baidu");

            }

            @Override
            public void onAdClick() {

                EventReport.send(context, appid, ad_scene_id, "4", "baidu");
            }

            @Override
            public void onAdClose(float v) {
                mvideolistener.onAdClose();
                EventReport.send(context, appid, ad_scene_id, "11", "baidu");
            }

            @Override
            public void onAdFailed(String s) {
                Log.e("YBSdk",  "baidu"+s);
                EventReport.send(context, appid, ad_scene_id, "2", "baidu");
                // Tier "3" is the last one and reports the error. Tiers "1" and "2" start the
                // first config of the next sort value whose platform is one of the other two, and
                // report the error when there is none.
                if (count.equals("3")){
                    mvideolistener.onError("加载失败");
                    return;
                }else if (count.equals("1")){
                    // Example: baidu fails at tier 1 and madlist holds a sort 2 gdt config, so
                    // getGuangdiantong starts with count "2". A sort 2 baidu config is never
                    // chosen here.
                    for (VideoInfo.DataBean.ConfigsBean configsBean : madlist) {
                        if (configsBean.getSort()==2){
                            if (configsBean.getPlatform().equals("toutiao")){
                                getChuanshanjiaAd(context, "2", appid, ad_scene_id, configsBean.getAd_id(), isorientation,videolistener);
                                return;
                            }else if (configsBean.getPlatform().equals("gdt")){
                                getGuangdiantong(context, "2", appid, ad_scene_id, configsBean.getAppid(), configsBean.getAd_id(), isorientation,videolistener);
                                return;
                            }
                        }
                    }
                    // No sort 2 toutiao or gdt config exists, so the chain ends with a fixed
                    // failure message.
                    mvideolistener.onError("加载失败");
                }else if (count.equals("2")){
                    for (VideoInfo.DataBean.ConfigsBean configsBean : madlist) {
                        if (configsBean.getSort()==3){
                            if (configsBean.getPlatform().equals("toutiao")){
                                getChuanshanjiaAd(context, "3", appid, ad_scene_id, configsBean.getAd_id(), isorientation,videolistener);
                                return;
                            }else if (configsBean.getPlatform().equals("gdt")){
                                getGuangdiantong(context, "3", appid, ad_scene_id, configsBean.getAppid(), configsBean.getAd_id(), isorientation,videolistener);
                                return;
                            }
                        }
                    }
                    mvideolistener.onError("加载失败");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Marks baidu as the platform to check and show. It is set before onSuccess so a
                // caller that calls isCache from onSuccess sees it.
                type="2";
                // The ad is stored with the current time in milliseconds as a string, together
                // with the app and scene ids.
                AdCache.getInstance().put("baidu",mRewardVideoAd,appid,ad_scene_id,String.valueOf(System.currentTimeMillis()));
                mvideolistener.onSuccess();
                // Called after onSuccess; it records the load time and counts this load toward the
                // day's cap.
                interval(context);
                EventReport.send(context, appid, ad_scene_id, "1", "baidu");
            }

            @Override
            public void onVideoDownloadFailed() {
                EventReport.send(context, appid, ad_scene_id, "2", "baidu");
                if (count.equals("3")){
                    mvideolistener.onError("加载失败");
                    return;
                }else if (count.equals("1")){
                    for (VideoInfo.DataBean.ConfigsBean configsBean : madlist) {
                        if (configsBean.getSort()==2){
                            if (configsBean.getPlatform().equals("toutiao")){
                                getChuanshanjiaAd(context, "2", appid, ad_scene_id, configsBean.getAd_id(), isorientation,videolistener);
                                return;
                            }else if (configsBean.getPlatform().equals("gdt")){
                                getGuangdiantong(context, "2", appid, ad_scene_id, configsBean.getAppid(), configsBean.getAd_id(), isorientation,videolistener);
                                return;
                            }
                        }
                    }
                    mvideolistener.onError("加载失败");
                }else if (count.equals("2")){
                    for (VideoInfo.DataBean.ConfigsBean configsBean : madlist) {
                        if (configsBean.getSort()==3){
                            if (configsBean.getPlatform().equals("toutiao")){
                                getChuanshanjiaAd(context, "3", appid, ad_scene_id, configsBean.getAd_id(), isorientation,videolistener);
                                return;
                            }else if (configsBean.getPlatform().equals("gdt")){
                                getGuangdiantong(context, "3", appid, ad_scene_id, configsBean.getAppid(), configsBean.getAd_id(), isorientation,videolistener);
                                return;
                            }
                        }
                    }
                    mvideolistener.onError("加载失败");
                }
            }

            @Override
            public void playCompletion() {
                mvideolistener.onVideoComplete();
                EventReport.send(context, appid, ad_scene_id, "6", "baidu");
            }
        });
        // Starts the asynchronous load; results come only through the listener above.
        mRewardVideoAd.load();
    }


    /**
     * 穿山甲
     */
    private void getChuanshanjiaAd(final Context context, final String count, final String appid, final String ad_scene_id, final String ad_id,final boolean isorientation, final VideoListener videolistener){
        // Orientation 2 is asked for when isorientation is true, otherwise 1. Reward name, amount
        // and media extra are fixed values.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ad_id)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setMediaExtra("media_extra") //用户透传的信息，可不传
                .setOrientation(isorientation? 2 : 1) //必填参数，期望视频的播放方向
                .build();
        // The native loader comes from the shared YBSdk instance and is created again on each
        // load.
        YBSdk.get().createAdNative(context).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("YBSdk",  "toutiao"+s);
                EventReport.send(context, appid, ad_scene_id, "2", "toutiao");
                // At the last tier the platform's own message s is passed on rather than a fixed
                // text; the same holds when no fallback config is found.
                if (count.equals("3")){
                    videolistener.onError(s);
                    return;
                }else if (count.equals("1")){
                    for (VideoInfo.DataBean.ConfigsBean configsBean : madlist) {
                        if (configsBean.getSort()==2){
                            if (configsBean.getPlatform().equals("baidu")){
                                // This baidu fallback is called with true in place of the caller's
                                // isorientation value.
                                getBaiduAd(context, "2", appid, ad_scene_id, configsBean.getAd_id(), true,videolistener);
                                return;
                            }else if (configsBean.getPlatform().equals("gdt")){
                                getGuangdiantong(context, "2", appid, ad_scene_id, configsBean.getAppid(), configsBean.getAd_id(), isorientation,videolistener);
                                return;
                            }
                        }
                    }
                    videolistener.onError(s);
                }else if (count.equals("2")){
                    for (VideoInfo.DataBean.ConfigsBean configsBean : madlist) {
                        if (configsBean.getSort()==3){
                            if (configsBean.getPlatform().equals("baidu")){
                                getBaiduAd(context, "3", appid, ad_scene_id, configsBean.getAd_id(), isorientation,videolistener);
                                return;
                            }else if (configsBean.getPlatform().equals("gdt")){
                                getGuangdiantong(context, "3", appid, ad_scene_id, configsBean.getAppid(), configsBean.getAd_id(), isorientation,videolistener);
                                return;
                            }
                        }
                    }
                    videolistener.onError(s);
                }
            }

            // Loaded but not yet cached: type and the cache entry are set here, while onSuccess
            // waits for onRewardVideoCached.
            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                type="1";
                mttRewardVideoAd=ad;
                // The key "chuangshanjia" must match the one isCache and showVideoAd read for type
                // "1".
                AdCache.getInstance().put("chuangshanjia",ad,appid,ad_scene_id,String.valueOf(System.currentTimeMillis()));
                // The interaction listener is attached at load time, so show, click, close and
                // completion are reported whenever showVideoAd plays this ad later.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        videolistener.onVideoStart();
                        EventReport.send(context, appid, ad_scene_id, "5", "toutiao");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        EventReport.send(context, appid, ad_scene_id, "4", "toutiao");
                    }

                    @Override
                    public void onAdClose() {
                        videolistener.onAdClose();
                        EventReport.send(context, appid, ad_scene_id, "11", "toutiao");
                    }

                    @Override
                    public void onVideoComplete() {
                        videolistener.onVideoComplete();
                        EventReport.send(context, appid, ad_scene_id, "6", "toutiao");

                    }

                    @Override
                    public void onVideoError() {

                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });

                // The download callbacks only set ISDOWNLOAD and INSTALLED to true, once each;
                // nothing else happens on download events.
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
                        if (!ISDOWNLOAD) {
                            ISDOWNLOAD = true;
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        if (!INSTALLED) {
                            INSTALLED = true;
                        }
                    }
                });


            }

            // Success is reported only once the video is cached, and only then does interval
            // record the time and count.
            @Override
            public void onRewardVideoCached() {
                videolistener.onSuccess();
                interval(context);
                EventReport.send(context, appid, ad_scene_id, "1", "toutiao");
            }
        });
    }

    /**
     * platform_app_id is the config's own appid for the gdt platform, separate from the appid sent
     * to the config server and to EventReport.
     */
    private void getGuangdiantong(final Context context, final String count, final String appid, final String ad_scene_id, String platform_app_id, String ad_id, final boolean isorientation, final VideoListener videolistener){
        // Each callback passes the same fixed event code to EventReport.send as the matching
        // callback of the other two platforms.
        rewardVideoAD = new RewardVideoAD(context, platform_app_id, ad_id, new RewardVideoADListener() {

            @Override
            public void onVideoComplete() {
                videolistener.onVideoComplete();
                EventReport.send(context, appid, ad_scene_id, "6", "gdt");
            }

            @Override
            public void onADShow() {
                videolistener.onVideoStart();
                EventReport.send(context, appid, ad_scene_id, "5", "gdt");
            }

            @Override
            public void onADExpose() {
            }


            @Override
            public void onReward() {
            }

            @Override
            public void onADClose() {
                videolistener.onAdClose();
                EventReport.send(context, appid, ad_scene_id, "11", "gdt");
            }

            // Sets type "3" and fills the cache on load, but success and interval wait for
            // onVideoCached below.
            @Override
            public void onADLoad() {
                type="3";
                // The listener reads rewardVideoAD, which was assigned before loadAD ran.
                AdCache.getInstance().put("gdt",rewardVideoAD,appid,ad_scene_id,String.valueOf(System.currentTimeMillis()));
                EventReport.send(context, appid, ad_scene_id, "1", "gdt");
            }

            @Override
            public void onADClick() {
                EventReport.send(context, appid, ad_scene_id, "4", "gdt");
            }

            // Unlike the other two platforms, gdt sends no event report when the video is cached;
            // the load event was sent in onADLoad.
            @Override
            public void onVideoCached() {
                videolistener.onSuccess();
                interval(context);
            }

            @Override
            public void onError(AdError adError) {
                Log.e("YBSdk",  "gdt"+adError.getErrorMsg());
                EventReport.send(context, appid, ad_scene_id, "2", "gdt");
                // At the last tier, and when no fallback config exists, the platform's error
                // message is passed on.
                if (count.equals("3")){
                    videolistener.onError(adError.getErrorMsg());
                    return;
                }else if (count.equals("1")){
                    for (VideoInfo.DataBean.ConfigsBean configsBean : madlist) {
                        if (configsBean.getSort()==2){
                            if (configsBean.getPlatform().equals("baidu")){
                                // This baidu fallback is called with true in place of the caller's
                                // isorientation value.
                                getBaiduAd(context, "2", appid, ad_scene_id, configsBean.getAd_id(), true,videolistener);
                                return;
                            }else if (configsBean.getPlatform().equals("toutiao")){
                                getChuanshanjiaAd(context, "2", appid, ad_scene_id, configsBean.getAd_id(), isorientation,videolistener);
                                return;
                            }
                        }
                    }
                    videolistener.onError(adError.getErrorMsg());
                }else if (count.equals("2")){
                    for (VideoInfo.DataBean.ConfigsBean configsBean : madlist) {
                        if (configsBean.getSort()==3){
                            if (configsBean.getPlatform().equals("baidu")){
                                getBaiduAd(context, "3", appid, ad_scene_id, configsBean.getAd_id(), isorientation,videolistener);
                                return;
                            }else if (configsBean.getPlatform().equals("toutiao")){
                                getChuanshanjiaAd(context, "3", appid, ad_scene_id, configsBean.getAd_id(), isorientation,videolistener);
                                return;
                            }
                        }
                    }
                    videolistener.onError(adError.getErrorMsg());
                }
            }
        });
        // Starts the asynchronous load; every result comes through the listener above.
        rewardVideoAD.loadAD();
    }


    /**
     * True only when an ad is stored under the key for the current type and AdCache.isExpired for that key
     * is false. Returns false when nothing has loaded or the ad was already shown.
     */
    public boolean isCache(){
        boolean isRead=false;
        if (type!=null||!TextUtils.isEmpty(type)){
            // Each type value maps to the cache key used by its load callback.
            if (type.equals("1")){
                if (AdCache.getInstance().get("chuangshanjia")!=null){
                    isRead=!AdCache.getInstance().isExpired("chuangshanjia");
                }
            }else if (type.equals("2")){
                if (AdCache.getInstance().get("baidu")!=null){
                    isRead=!AdCache.getInstance().isExpired("baidu");
                }
            }else if (type.equals("3")){
                if (AdCache.getInstance().get("gdt")!=null){
                    isRead=!AdCache.getInstance().isExpired("gdt");
                }
            }else {
                // Any other non-empty type leaves isRead false.
                isRead=false;
            }
        }
        return   isRead;
    }



    /**
     * Shows the ad cached for the current type. When type is empty or null, or the cache entry is
     * gone, nothing happens and no callback reports it.
     */
    public void showVideoAd(final Activity activity) {
        Runnable runnable;
        if (!TextUtils.isEmpty(type)){
            if (type.equals("1")){
                //显示穿山甲激励视频广告
                final TTRewardVideoAd ttRewardVideoAd = (TTRewardVideoAd) AdCache.getInstance().get("chuangshanjia");
                if (ttRewardVideoAd != null) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            ttRewardVideoAd.showRewardVideoAd(activity);
                        }
                    };
                    // The toutiao and gdt shows are posted to the activity's UI thread, while the
                    // baidu show runs on the calling thread.
                    activity.runOnUiThread(runnable);
                    // Cleared right after the show is posted, so a second call does nothing and
                    // isCache returns false until another load succeeds.
                    type=null;
                    AdCache.getInstance().remove("chuangshanjia");
                }
            }else if (type.equals("2")){
                //显示百度激励视频广告
                RewardVideoAd rewardVideoAd = (RewardVideoAd)AdCache.getInstance().get("baidu");
                if (rewardVideoAd != null) {
                    // Shown directly; type and the cache entry are then cleared in the same way as
                    // for the other platforms.
                    rewardVideoAd.show();
                    type=null;
                    AdCache.getInstance().remove("baidu");
                }
            }else if (type.equals("3")){
                //显示广点通激励视频广告
                final RewardVideoAD rewardVideoAD = (RewardVideoAD) AdCache.getInstance().get("gdt");
                if (rewardVideoAD != null) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            rewardVideoAD.showAD();
                        }
                    };
                    // As for toutiao, the show is posted and type and the cache entry are cleared
                    // before it runs.
                    activity.runOnUiThread(runnable);
                    type=null;
                    AdCache.getInstance().remove("gdt");
                }
            }

        }
    }

    /**
     * Runs once per cached ad, right after the listener's onSuccess.
     */
    private void interval(Context context){
        // The load time read by the minimum-gap check in loadVideoAd's onNext.
        time=System.currentTimeMillis();
        // Stores TimeUtils.today() under "rewardtoday" so the cap branch in loadVideoAd applies to the
        // next request on the same day.
        SdkSettings.putInt(context, "rewardtoday", TimeUtils.today());
        // Reads the stored count and writes it back one higher. Example: 2 becomes 3; with MaxShow
        // 3 the next request the same day is then refused.
        SdkSettings.putInt(context,"reward",SdkSettings.getInt(context,"reward")+1);
    }
}
