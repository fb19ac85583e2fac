/*
 * Loads a banner ad into a caller's FrameLayout in two steps. It first fetches a signed per-scene
 * configuration from the server, then tries up to three ad networks ("baidu", "toutiao", "gdt") in
 * the order set by each config entry's sort value. Before any network is tried, loadBannerAd
 * enforces a per-day load cap and a minimum interval kept through SdkSettings. On failure, each
 * network loader hands off to the next tier, stopping after tier 3 or when no next entry matches.
 * The single instance holds state shared by every call: the latest config list used for fallbacks,
 * the last successful load time, the current GDT view and a flag limiting show reports.
 */
package com.eldatix.yb.banner;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.eldatix.yb.adinterface.BannerListener;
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
import java.util.Map;

import org.json.JSONObject;

public class YBBannerAd {
    private static final String TAG = "YBBannerAd";
    /**
     * Eagerly created single instance; all callers share its fields, so a new load replaces the
     * fallback list and timing state left by any earlier one.
     */
    private static YBBannerAd bannerUtils = new YBBannerAd();
    private boolean ISDOWNLOAD = false;
    private boolean INSTALLED = false;
    /**
     * Wall-clock millis of the last successful load, set by interval() and read by the throttle in
     * loadBannerAd; it lives only in memory, so it is 0 in a fresh process and the first same-day
     * request passes the interval check.
     */
    private long time = 0;
    /**
     * GDT banner view currently in use; loadGdtBannerAd destroys it before creating the next one,
     * and onADClosed destroys it when the user closes the ad.
     */
    private UnifiedBannerView bv;
    /**
     * True until the current toutiao ad reports its first show; it limits the show event to one
     * report per ad and lets render success report a load only before that show. Set back to true
     * when a toutiao load starts and on either dislike outcome.
     */
    private boolean ADCOUNT = true;
    /**
     * Config entries from the most recent server response; the failure callbacks scan this list
     * for the next sort tier.
     */
    private List<VideoInfo.DataBean.ConfigsBean> mbanner=new ArrayList<>();
    /**
     * Private so that getInstance() is the only way to reach the shared state.
     */
    private YBBannerAd() {

    }

    /**
     * 获取实例
     */
    public static YBBannerAd getInstance() {
        return bannerUtils;
    }

    /**
     * 获取横幅广告
     */
    public void loadBannerAd(final Context context, final Activity activity, final String appId, final String poistion, String key
            , int expressViewWidth, int expressViewHeight, final FrameLayout bannerView, final BannerListener bannerListener) {
        // Request parameters are the app id and the ad scene (position) id, signed with the
        // caller's key before sending.
        Map<String, String> map = new HashMap<String, String>();
        map.put("appid", appId);
        map.put("ad_scene_id", poistion);
        // The config request runs on the io scheduler and is observed on the main thread, so every
        // listener call and view change below happens on the UI thread.
        ApiClient.create(context, SdkSettings.serverUrl("aHR0cDovL2FwaS5seWludGVyZmFjZS5jb20vdjEuMC8=")).getRetrofit()
                .create(ApiService.class).getConfig(RequestSigner.signed(map, key))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<VideoInfo>(context) {

                    @Override
                    public void onError(ApiErrors.ApiException exception) {
                        // A failed config request ends the attempt with a fixed network-error
                        // message; no ad network is tried.
                        bannerListener.onError("网络错误");
                    }

                    @Override
                    public void onNext(VideoInfo info) {
                        // A response without data is reported as a wrong scene id.
                        if (null == info.getData()) {
                            bannerListener.onError("请检查场景id是否正确");
                            return;
                        }
                        // SdkSettings keeps the day of the last counted load under bannertoday and
                        // that day's load count under banner; the cap and interval apply only
                        // while bannertoday equals today.
                        if (SdkSettings.getInt(context, "bannertoday") == TimeUtils.today()) {
                            // Example: maxShow 5 with a stored count of 5 rejects the request; a
                            // count of 4 lets it through.
                            if (SdkSettings.getInt(context, "banner") >= info.getData().getMaxShow()) {
                                bannerListener.onError("没有匹配到广告");
                                return;
                            }
                            // Elapsed time is in whole seconds rounded up: 4.2 s after the last
                            // load counts as 5, so with a timeInterval of 5 it passes (5 < 5 is
                            // false), while 3.1 s counts as 4 and is rejected.
                            if (Math.ceil((System.currentTimeMillis() - time) / 1000.0) < info.getData().getTimeInterval()) {
                                bannerListener.onError("请勿频繁请求");
                                return;
                            }
                        } else {
                            // First request on a new day: a maxShow of 0 blocks banners entirely,
                            // otherwise the count restarts at 0; bannertoday itself is updated
                            // only when a load succeeds, in interval().
                            if (info.getData().getMaxShow() == 0) {
                                bannerListener.onError("没有匹配到广告");
                                return;
                            }
                            SdkSettings.putInt(context, "banner", 0);
                        }
                        // Checks passed; pick and load the tier-1 network.
                        BannerAd(info, context, activity, appId, poistion, expressViewWidth, expressViewHeight, bannerView, bannerListener);
                    }

                });
    }

    /**
     * Copies the config list into mbanner, then loads the first entry whose sort is 1 and whose
     * platform is baidu, toutiao or gdt, tagged as tier "1"; entries with other platforms are
     * passed over, and if none qualifies the listener gets an error without any network being
     * contacted.
     */
    private void BannerAd(VideoInfo info, final Context context, final Activity activity, final String appId, final String poistion, int expressViewWidth, int expressViewHeight, final FrameLayout bannerView, final BannerListener bannerListener) {
        List<VideoInfo.DataBean.ConfigsBean> baidu = info.getData().getConfigs();
        mbanner.clear();
        mbanner.addAll(baidu);
        for (int i = 0; i < baidu.size(); i++) {
            if (baidu.get(i).getSort() == 1) {
                if (baidu.get(i).getPlatform().equals("baidu")) {
                    loadBaiduBannerAd(context, activity, "1", appId, poistion, baidu.get(i).getAd_id(), expressViewWidth, expressViewHeight, bannerView, bannerListener);
                    return;
                } else if (baidu.get(i).getPlatform().equals("toutiao")) {
                    loadCsjBannerAd(context, activity, "1", appId, poistion, baidu.get(i).getAd_id(), expressViewWidth, expressViewHeight, bannerView, bannerListener);
                    return;
                } else if (baidu.get(i).getPlatform().equals("gdt")) {
                    // GDT also needs the app id taken from the config entry, not just the ad id.
                    loadGdtBannerAd(context, activity, "1", appId, poistion, baidu.get(i).getAppid(), baidu.get(i).getAd_id(), expressViewWidth, expressViewHeight, bannerView, bannerListener);
                    return;
                }
            }
        }
        bannerListener.onError("没有匹配到广告");
    }

    // 百度
    private void loadBaiduBannerAd(final Context context, final Activity activity, final String advert, final String appId, final String poistion, String pid, int width, int height, final FrameLayout bannerView, final BannerListener bannerListener) {

        // advert is the tier string "1", "2" or "3" that decides which sort value a failure falls
        // back to; width and height do not size this view and are only forwarded to fallback
        // loaders.
        final AdView adView = new AdView(context, pid);
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdReady(AdView adView) {
                // A ready ad counts toward the daily cap through interval().
                bannerListener.onSuccess();
                interval(context);
                // EventReport gets the app id, scene id, an event code and the platform; every
                // network here sends 1 on load, 2 on failure, 3 on show, 4 on click and 11 on
                // close.
                EventReport.send(context, appId, poistion, "1", "baidu");
            }

            @Override
            public void onAdShow(JSONObject info) {
                bannerListener.onAdShow();
                EventReport.send(context, appId, poistion, "3", "baidu");
            }

            @Override
            public void onAdClick(JSONObject info) {
                bannerListener.onAdClicked();
                EventReport.send(context, appId, poistion, "4", "baidu");
            }

            @Override
            public void onAdFailed(String reason) {
                Log.e("YBSdk", "baidu" + reason);
                EventReport.send(context, appId, poistion, "2", "baidu");
                // Tier 3 is the last tier, so its failure goes straight to the listener.
                if (advert.equals("3")) {
                    bannerListener.onError(reason);
                } else {
                    // The failed Baidu view is removed from the container before another network
                    // is tried.
                    bannerView.removeAllViews();
                    if (advert.equals("1")) {
                        // Tier 1 failure: the first sort-2 entry for toutiao or gdt is loaded as
                        // tier 2; a sort-2 entry with any other platform is skipped.
                        for (VideoInfo.DataBean.ConfigsBean configs : mbanner) {
                            if (configs.getSort() == 2) {
                                if (configs.getPlatform().equals("toutiao")) {
                                    loadCsjBannerAd(context, activity, "2", appId, poistion, configs.getAd_id(), width, height, bannerView, bannerListener);
                                    return;
                                } else if (configs.getPlatform().equals("gdt")) {
                                    loadGdtBannerAd(context, activity, "2", appId, poistion, configs.getAppid(), configs.getAd_id(), width, height, bannerView, bannerListener);
                                    return;
                                }
                            }
                        }
                        // No usable sort-2 entry, so the Baidu failure reason is passed on.
                        bannerListener.onError(reason);
                    } else if (advert.equals("2")) {
                        // Tier 2 failure: the same search over sort-3 entries, loading the match
                        // as tier 3.
                        for (VideoInfo.DataBean.ConfigsBean configs : mbanner) {
                            if (configs.getSort() == 3) {
                                if (configs.getPlatform().equals("toutiao")) {
                                    loadCsjBannerAd(context, activity, "3", appId, poistion, configs.getAd_id(), width, height, bannerView, bannerListener);
                                    return;
                                } else if (configs.getPlatform().equals("gdt")) {
                                    loadGdtBannerAd(context, activity, "3", appId, poistion, configs.getAppid(), configs.getAd_id(), width, height, bannerView, bannerListener);
                                    return;
                                }
                            }
                        }
                        bannerListener.onError(reason);
                    }
                }
            }

            @Override
            public void onAdSwitch() {

            }

            @Override
            public void onAdClose(JSONObject info) {
                bannerListener.onDismiss();
                EventReport.send(context, appId, poistion, "11", "baidu");
            }
        });
        DisplayMetrics dm1 = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm1);
        // The shorter screen side is used, so the banner width equals the portrait width in either
        // orientation.
        int screenWidth = Math.min(dm1.widthPixels, dm1.heightPixels);

        // Width to height is 2:1: on a 1080 x 2340 px screen the view is 1080 x 540 px.
        RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(
                screenWidth, screenWidth / 2);
        bannerView.addView(adView, rlLp);
    }


    // 穿山甲
    private void loadCsjBannerAd(Context context, final Activity activity, final String advert, final String appId, final String poistion, String pid, int expressViewWidth, int expressViewHeight, final FrameLayout bannerView, final BannerListener bannerListener) {
        // A new toutiao load starts show and load reporting afresh.
        ADCOUNT = true;
        // Requests a single express banner; the accepted image size comes from the caller's width
        // and height.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(pid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0) // 期望模板广告view的size,单位dp
                .setImageAcceptedSize(expressViewWidth, expressViewHeight)
                .build();
        // A successful load still needs render() before a view exists to add.
        YBSdk.get().createAdNative(context).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("YBSdk", "toutiao" + s);
                EventReport.send(context, appId, poistion, "2", "toutiao");
                // Failure handling mirrors the Baidu path: tier 3 reports the error, while tiers 1
                // and 2 clear the container and load the next sort value's baidu or gdt entry, or
                // report the error if there is none.
                if (advert.equals("3")) {
                    bannerListener.onError(s);
                } else {
                    bannerView.removeAllViews();
                    if (advert.equals("1")) {
                        for (VideoInfo.DataBean.ConfigsBean configs : mbanner) {
                            if (configs.getSort() == 2) {
                                if (configs.getPlatform().equals("baidu")) {
                                    loadBaiduBannerAd(context, activity, "2", appId, poistion, configs.getAd_id(), expressViewWidth, expressViewHeight, bannerView, bannerListener);
                                    return;
                                } else if (configs.getPlatform().equals("gdt")) {
                                    loadGdtBannerAd(context, activity, "2", appId, poistion, configs.getAppid(), configs.getAd_id(), expressViewWidth, expressViewHeight, bannerView, bannerListener);
                                    return;
                                }
                            }
                        }
                        bannerListener.onError(s);
                    } else if (advert.equals("2")) {
                        for (VideoInfo.DataBean.ConfigsBean configs : mbanner) {
                            if (configs.getSort() == 3) {
                                if (configs.getPlatform().equals("baidu")) {
                                    loadBaiduBannerAd(context, activity, "3", appId, poistion, configs.getAd_id(), expressViewWidth, expressViewHeight, bannerView, bannerListener);
                                    return;
                                } else if (configs.getPlatform().equals("gdt")) {
                                    loadGdtBannerAd(context, activity, "3", appId, poistion, configs.getAppid(), configs.getAd_id(), expressViewWidth, expressViewHeight, bannerView, bannerListener);
                                    return;
                                }
                            }
                        }
                        bannerListener.onError(s);
                    }
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result ends the attempt with an error and no fallback.
                if (list == null || list.size() == 0) {
                    bannerListener.onError("没有匹配到广告");
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                // Slide interval of 30 s, given in milliseconds.
                ad.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render() so the render result and later interactions
                // reach them.
                bindAdListener(context, appId, poistion, ad, activity, bannerView, bannerListener);
                // The rendered view reaches the container through onRenderSuccess.
                ad.render();
            }

        });
    }

    /**
     * Wires a loaded toutiao ad's interaction callbacks and its dislike callback, plus a download
     * listener for download-type ads.
     */
    private void bindAdListener(final Context context, final String appId, final String poistion, final TTNativeExpressAd ad, final Activity activity, final FrameLayout bannerView, final BannerListener bannerListener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                bannerListener.onAdClicked();
                EventReport.send(context, appId, poistion, "4", "toutiao");
            }

            @Override
            public void onAdShow(View view, int type) {
                bannerListener.onAdShow();
                // Only the first show after a load or dislike is reported; later shows still reach
                // the listener.
                if (ADCOUNT) {
                    ADCOUNT = false;
                    EventReport.send(context, appId, poistion, "3", "toutiao");
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Every render success counts toward the daily cap and replaces whatever the
                // container held with the rendered view.
                interval(context);
                bannerListener.onSuccess();
                bannerView.removeAllViews();
                bannerView.addView(view);
                // The load event is reported only while no show has been reported for this ad.
                if (ADCOUNT) {
                    EventReport.send(context, appId, poistion, "1", "toutiao");
                }
            }
        });
        // Dislike handling is bound before the early return below, so it applies to every
        // interaction type.
        bindDislike(context, appId, poistion, ad, activity, bannerView, bannerListener);
        // only download-type ads get a download listener
        if (ad.getInteractionType() != 4) {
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
     * Handles the dislike dialog of a toutiao banner, tied to the given activity.
     */
    private void bindDislike(final Context context, final String appId, final String poistion, final TTNativeExpressAd ad, Activity activity, final FrameLayout bannerview, final BannerListener bannerListener) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                // Reset so that a later ad's first show is reported again.
                ADCOUNT = true;
                bannerview.removeAllViews();
                bannerListener.onDismiss();
                // The view is removed and the listener told before the ad is destroyed.
                ad.destroy();
                EventReport.send(context, appId, poistion, "11", "toutiao");
            }

            // A cancelled dislike leaves the banner on screen, so nothing is dismissed.
            @Override
            public void onCancel() {
                ADCOUNT = true;
            }
        });
    }

    // 广点通
    private void loadGdtBannerAd(final Context context, final Activity activity, final String advert, final String appId, final String poistion, String appID, String posID, int width, int height, final FrameLayout bannerView, final BannerListener bannerListener) {
        // Only one GDT view is kept: the previous one is destroyed before a new one replaces it in
        // bv.
        if (null != bv) {
            bv.destroy();
        }
        // Built from the entry's own app id and position id and attached to the activity.
        bv = new UnifiedBannerView(activity, appID, posID, new UnifiedBannerADListener() {
            /**
             * 广告加载失败回调
             */
            @Override
            public void onNoAD(AdError adError) {
                Log.e("YBSdk", "gdt" + adError.getErrorMsg() + "错误码:" + adError.getErrorCode());
                EventReport.send(context, appId, poistion, "2", "gdt");
                // Tier 3 reports the GDT error message directly.
                if (advert.equals("3")) {
                    bannerListener.onError(adError.getErrorMsg());
                } else {
                    // Tiers 1 and 2 load the next sort value's baidu or toutiao entry as the
                    // following tier; if none matches, the GDT message is passed on.
                    if (advert.equals("1")) {
                        for (VideoInfo.DataBean.ConfigsBean configs : mbanner) {
                            if (configs.getSort() == 2) {
                                if (configs.getPlatform().equals("baidu")) {
                                    loadBaiduBannerAd(context, activity, "2", appId, poistion, configs.getAd_id(), width, height, bannerView, bannerListener);
                                    return;
                                } else if (configs.getPlatform().equals("toutiao")) {
                                    loadCsjBannerAd(context, activity, "2", appId, poistion, configs.getAd_id(), width, height, bannerView, bannerListener);
                                    return;
                                }
                            }
                        }
                        bannerListener.onError(adError.getErrorMsg());
                    } else if (advert.equals("2")) {
                        for (VideoInfo.DataBean.ConfigsBean configs : mbanner) {
                            if (configs.getSort() == 3) {
                                if (configs.getPlatform().equals("baidu")) {
                                    loadBaiduBannerAd(context, activity, "3", appId, poistion, configs.getAd_id(), width, height, bannerView, bannerListener);
                                    return;
                                } else if (configs.getPlatform().equals("toutiao")) {
                                    loadCsjBannerAd(context, activity, "3", appId, poistion, configs.getAd_id(), width, height, bannerView, bannerListener);
                                    return;
                                }
                            }
                        }
                        bannerListener.onError(adError.getErrorMsg());
                    }
                }

            }

            /**
             * 广告曝光回调
             */
            @Override
            public void onADExposure() {
                bannerListener.onAdShow();
                EventReport.send(context, appId, poistion, "3", "gdt");
            }

            /**
             * 广告点击回调
             */
            @Override
            public void onADClicked() {
                bannerListener.onAdClicked();
                EventReport.send(context, appId, poistion, "4", "gdt");
            }

            /**
             * 广告被用户手动关闭时触发该回调
             */
            @Override
            public void onADClosed() {
                // On a user close the listener is told first, then the current bv is destroyed.
                bannerListener.onDismiss();
                bv.destroy();
                EventReport.send(context, appId, poistion, "11", "gdt");
            }

            /**
             * 广告拉取成功回调
             */
            @Override
            public void onADReceive() {
                // A received ad counts toward the daily cap through interval().
                bannerListener.onSuccess();
                interval(context);
                EventReport.send(context, appId, poistion, "1", "gdt");
            }

            @Override
            public void onADLeftApplication() {
            }

            /**
             * 点击广告之后打开应用内网页中间触发该方法
             */
            @Override
            public void onADOpenOverlay() {
            }

            /**
             * 将要关闭应用内网页的时候会触发该方法
             */
            @Override
            public void onADCloseOverlay() {

            }

        });
        // The GDT view replaces the container's content before loadAD(), whose outcome arrives
        // through the listener above.
        bannerView.removeAllViews();
        bannerView.addView(bv);
        bv.loadAD();
    }

    /**
     * Records a successful load: saves the time for the interval check, marks today as the counted
     * day and adds one to today's count, so a stored count of 2 becomes 3.
     */
    private void interval(Context context) {
        time = System.currentTimeMillis();
        SdkSettings.putInt(context, "bannertoday", TimeUtils.today());
        SdkSettings.putInt(context, "banner", SdkSettings.getInt(context, "banner") + 1);
    }
}
