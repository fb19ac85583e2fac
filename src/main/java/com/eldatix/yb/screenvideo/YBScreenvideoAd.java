/*
 * Fetches a signed ad config for an app and scene, limits loads by a daily count and a minimum
 * gap, then loads one full-screen video through TTAdNative and keeps it in AdCache until it is
 * shown. Control runs from loadScreenvideoAd through the server response in onNext, to ScreenAd
 * choosing a config, to loadCsjScreenvideoAd, which loads the ad and wires its events to the
 * listener and to EventReport. The static type flag, the in-memory time stamp and the SdkSettings
 * keys "screen" and "screentoday" are shared across these steps. Callers are expected to load,
 * wait for onSuccess, then call isCache or showScreenVideoAd.
 */
package com.eldatix.yb.screenvideo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.eldatix.yb.a.AdCache;
import com.eldatix.yb.adinterface.ScreenVideoListener;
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

import java.util.HashMap;
import java.util.List;

public class YBScreenvideoAd {

    private static final String TAG = "YBScreenvideoAd";
    /**
     * Time of the last successfully cached video, in milliseconds. It is read by the interval
     * check and is 0 until the first success, so it starts again with each process while the daily
     * count persists in SdkSettings.
     */
    private long time = 0;

    /**
     * Static marker that a video has loaded: "1" after a load, empty before any load, and null
     * after a show. Both isCache and showScreenVideoAd check it first.
     */
    private static String type = "";

    /**
     * Eager singleton; with the private constructor, getInstance is the only way to reach the
     * instance.
     */
    private static YBScreenvideoAd screenvideoAd = new YBScreenvideoAd();
    /**
     * Holds the latest loaded ad only so that its interaction listener can be attached;
     * showScreenVideoAd reads the ad from AdCache instead.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    private YBScreenvideoAd() {
    }

    /**
     * Only a config with sort 1 and platform "toutiao" is loaded, and the first match wins. If no
     * config matches, the listener hears that no ad matched.
     */
    private void ScreenAd(VideoInfo videoInfo, final Context context, final String appId, final String adSceneId, boolean adType, final ScreenVideoListener screenVideoListener) {
        List<VideoInfo.DataBean.ConfigsBean> list = videoInfo.getData().getConfigs();
        for (VideoInfo.DataBean.ConfigsBean bean : list){
            if (bean.getSort() == 1 && bean.getPlatform().equals("toutiao")){
                loadCsjScreenvideoAd(context, appId, adSceneId, bean.getAd_id(), adType, screenVideoListener);
                return;
            }
        }
        screenVideoListener.onError("没有匹配到广告");
    }

    public static YBScreenvideoAd getInstance() {
        return screenvideoAd;
    }

    /**
     * Runs once for each cached video. It stamps the time, records today as the counted day and
     * raises the count, for example from 2 to 3. onNext resets the count to 0 when the stored day
     * is not today.
     */
    private void interval(Context context){
        time = System.currentTimeMillis();
        SdkSettings.putInt(context, "screentoday", TimeUtils.today());
        SdkSettings.putInt(context, "screen", SdkSettings.getInt(context, "screen") + 1);
    }

    /**
     * adType true asks for a horizontal video and false for a vertical one. The code id comes from
     * the chosen config.
     */
    private void loadCsjScreenvideoAd(final Context context, final String appId, final String adSceneId, String codeId, boolean adType, final ScreenVideoListener screenVideoListener) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(adType ? TTAdConstant.HORIZONTAL: TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        // Event codes sent here, all tagged "toutiao": "2" load failure, "1" video cached, "5"
        // shown, "4" bar click, "11" closed, "6" completed.
        YBSdk.get().createAdNative(context).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                screenVideoListener.onError(s);
                EventReport.send(context, appId, adSceneId, "2", "toutiao");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // The flag and the cache entry are set at load time, before the video is cached,
                // so isCache can return true before onSuccess fires. The current time is stored as
                // a string with the entry.
                type = "1";
                mttFullVideoAd = ttFullScreenVideoAd;
                AdCache.getInstance().put("chuangshanjiaScreen", ttFullScreenVideoAd, appId, adSceneId, String.valueOf(System.currentTimeMillis()));
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener(){
                    @Override
                    public void onAdShow() {
                        screenVideoListener.onVideoStart();
                        EventReport.send(context, appId, adSceneId, "5", "toutiao");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        EventReport.send(context, appId, adSceneId, "4", "toutiao");
                    }

                    @Override
                    public void onAdClose() {
                        screenVideoListener.onAdClose();
                        EventReport.send(context, appId, adSceneId, "11", "toutiao");
                    }

                    @Override
                    public void onVideoComplete() {
                        screenVideoListener.onVideoComplete();
                        EventReport.send(context, appId, adSceneId, "6", "toutiao");
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Success and the daily count happen only once the video is cached, not when the
                // ad object first arrives.
                screenVideoListener.onSuccess();
                interval(context);
                EventReport.send(context, appId, adSceneId, "1", "toutiao");
            }

        });
    }
    /**
     * True only when a load has set the flag to "1", AdCache still holds the entry, and AdCache
     * does not report it as expired. After showScreenVideoAd it returns false until the next load.
     */
    public boolean isCache(){
        if (type == null || TextUtils.isEmpty(type)){
            return false;
        }
        if (type.equals("1") && AdCache.getInstance().get("chuangshanjiaScreen") != null && !AdCache.getInstance().isExpired("chuangshanjiaScreen")){
            return true;
        }
        return false;
    }
    /**
     * Sends appid and ad_scene_id, signed with scretKey, to the config endpoint. The request runs
     * on the io scheduler and the callbacks run on the main thread.
     */
    public void loadScreenvideoAd(Context context, final String appId, final String adSceneId, final String scretKey, boolean adType, final ScreenVideoListener screenVideoListener){
        HashMap <String, String> map=new HashMap <String,String>();
        map.put("appid",appId);
        map.put("ad_scene_id",adSceneId);

       ApiClient.create(context, SdkSettings.serverUrl("aHR0cDovL2FwaS5seWludGVyZmFjZS5jb20vdjEuMC8=")).getRetrofit().create(ApiService.class).getConfig(RequestSigner.signed(map, scretKey)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<VideoInfo>(context) {
                    @Override
                    public void onError(ApiErrors.ApiException exception) {
                        // Any ApiException reaches the listener as a single network-error message.
                        screenVideoListener.onError("网络错误");
                    }

                    @Override
                    public void onNext(final VideoInfo videoInfo) {
                        // A response without data is reported as a wrong scene id.
                        if (videoInfo.getData() == null){
                            screenVideoListener.onError("请检查场景id是否正确");
                            return;
                        }
                        // 当天
                        if (SdkSettings.getInt(context, "screentoday") == TimeUtils.today()){
                            // On the counted day, loads are allowed only while the count is below
                            // maxShow. For example, with maxShow 3 and a count of 3 the code falls
                            // through to the no-match error.
                            if ( SdkSettings.getInt(context, "screen") < videoInfo.getData().getMaxShow()){
                                // Elapsed milliseconds are rounded up to whole seconds. For
                                // example, 3999 ms gives 4 seconds, which is rejected when
                                // timeInterval is 5. Because time starts at 0, the first request in
                                // a process always passes.
                                if ( Math.ceil((System.currentTimeMillis() - time) /1000.0) < videoInfo.getData().getTimeInterval()){
                                    screenVideoListener.onError("请勿频繁请求");
                                }else {
                                    ScreenAd(videoInfo, context, appId, adSceneId, adType, screenVideoListener);
                                }
                                return;
                            }
                        }else { // 不是当天
                            // On a new day, maxShow 0 falls through to the no-match error.
                            // Otherwise the count resets to 0 and the config is loaded with no
                            // interval check.
                            if (videoInfo.getData().getMaxShow() == 0){
                            }else {
                                SdkSettings.putInt(context, "screen", 0);
                                ScreenAd(videoInfo, context, appId, adSceneId, adType, screenVideoListener);
                                return;
                            }
                        }
                        screenVideoListener.onError("没有匹配到广告");

                    }
                });
    }

    /**
     * Does nothing unless a video has loaded and is still in AdCache. Otherwise the ad is shown on
     * the activity's UI thread.
     */
    public void showScreenVideoAd(final Activity context) {
        if (TextUtils.isEmpty(type) ){
            return;
        }
        if (type.equals("1")) {
            final TTFullScreenVideoAd ScreenVideoAd = (TTFullScreenVideoAd) AdCache.getInstance().get("chuangshanjiaScreen");
            if (ScreenVideoAd == null){
                return;
            }
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ScreenVideoAd.showFullScreenVideoAd(context);
                }
            });
            // The flag and the cache entry are cleared at once, so the same ad is not shown twice.
            // The runnable keeps its own reference to the ad.
            type = null;
            AdCache.getInstance().remove("chuangshanjiaScreen");
        }
    }
}
