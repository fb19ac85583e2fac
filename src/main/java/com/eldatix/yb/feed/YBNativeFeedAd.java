/*
 * Chooses and shows one native ad for a scene. A signed config request is sent first. The result
 * is checked against a daily show cap and a minimum gap between successful loads. The platform set
 * at sort 1 is then loaded, and a failure callback moves on to the sort-2 and then the sort-3
 * entry. The one shared instance keeps the fetched configs in mfeed, so those later callbacks can
 * find the next tier, and it keeps the last success time used by the gap check. Each platform
 * loader builds a splash, banner or full-screen view according to adtype, sends event codes
 * through EventReport and passes success, clicks and dismissals to the FeedListener.
 */
package com.eldatix.yb.feed;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.eldatix.yb.R;
import com.eldatix.yb.adinterface.FeedListener;
import com.eldatix.yb.b.ApiClient;
import com.eldatix.yb.b.ApiErrors;
import com.eldatix.yb.b.ApiObserver;
import com.eldatix.yb.b.ApiService;
import com.eldatix.yb.base.YBSdk;
import com.eldatix.yb.bean.FeedInfo;
import com.eldatix.yb.bean.VideoInfo;
import com.eldatix.yb.c.EventReport;
import com.eldatix.yb.d.NativeScreenDialog;
import com.eldatix.yb.d.SdkSettings;
import com.eldatix.yb.d.RequestSigner;
import com.eldatix.yb.d.TimeUtils;
import com.eldatix.yb.d.ViewDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton that fetches a scene's ad config list, then tries the configured platforms in sort
 * order 1, 2, 3 and hands the result to a FeedListener. All state here (fallback list, last
 * success time) is shared by every caller of getInstance(); each splash ad has its own countdown.
 */
public class YBNativeFeedAd {
    private static YBNativeFeedAd ybFeedAd = new YBNativeFeedAd();
    private static List<FeedInfo> infos = new ArrayList<>();
    /**
     * Cleared and refilled by each NativeAd call. The fallback loops in the platform callbacks
     * read whatever list is current when their failure arrives, not a copy tied to their own
     * request.
     */
    private List<VideoInfo.DataBean.ConfigsBean> mfeed = new ArrayList<>();
    /**
     * Held in memory only, so it starts at 0 in each process. The first gap check then computes
     * take as the seconds since 1970, which passes any small timeInterval.
     */
    private long time = 0;

    /**
     * The constructor is private, so the eagerly built ybFeedAd is the only instance and mfeed and
     * time are shared by all callers.
     */
    private YBNativeFeedAd() {
    }

    /**
     * Returns the instance created when the class loads, so there is no lazy creation step.
     */
    public static YBNativeFeedAd getInstance() {
        return ybFeedAd;
    }

    /**
     * 从服务端获取广告列表，然后根据优先级加载广告
     */
    public void loadNativeAd(final Context context, final Activity act, final String ymid, final String codeid, String key, final String adtype, final FeedListener listener) {
        // The two ids are passed with key to RequestSigner.signed, and its result becomes the
        // getConfig request body.
        HashMap<String, String> ids = new HashMap<>();
        ids.put("appid", ymid);
        ids.put("ad_scene_id", codeid);
        // The request subscribes on the io scheduler and delivers on the Android main thread. That
        // is why onNext can inflate views and start SDK loads directly.
        ApiClient.create(context, SdkSettings.serverUrl("aHR0cDovL2FwaS5seWludGVyZmFjZS5jb20vdjEuMC8=")).getRetrofit()
                .create(ApiService.class)
                .getConfig(RequestSigner.signed(ids, key))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<VideoInfo>(context) {
                    // Any failure that ApiObserver reports as an ApiException ends the request
                    // with the fixed network-error message, and no platform load is started.
                    @Override
                    public void onError(ApiErrors.ApiException exception) {
                        listener.onError("网络错误");
                    }

                    @Override
                    public void onNext(VideoInfo info) {
                        // A missing data block is treated as a wrong scene id. The listener gets
                        // that message and nothing else runs, so the cap and gap checks are not
                        // reached.
                        if (info.getData() == null) {
                            listener.onError("请检查场景id是否正确");
                            return;
                        }
                        // When the stored "nativetoday" value is today's stamp, both the stored
                        // "native" count and the time interval apply.
                        if (SdkSettings.getInt(context, "nativetoday") == TimeUtils.today()) {
                            // Once "native" reaches maxShow, every further request fails here
                            // until the "nativetoday" value no longer matches TimeUtils.today().
                            if (SdkSettings.getInt(context, "native") < info.getData().getMaxShow()) {
                                long endTime = System.currentTimeMillis();
                                // Elapsed time is rounded up to whole seconds. For example, 2500
                                // ms since the last success gives 2.5, and ceil makes take 3.
                                long take = (long) Math.ceil((endTime - time) / 1000.0);
                                // With timeInterval 3, a take of 3 is not below it, so the load
                                // goes ahead. A gap of 2000 ms would give take 2 and be refused as
                                // too frequent.
                                if (take < info.getData().getTimeInterval()) {
                                    listener.onError("请勿频繁请求");
                                    return;
                                } else {
                                    NativeAd(info, context, act, ymid, codeid, adtype, listener);
                                }
                            } else {
                                listener.onError("没有匹配到广告");
                            }
                        } else {
                            // On a day whose stamp differs from the stored one, the count is reset
                            // and the gap is not checked. A maxShow of 0 refuses every request on
                            // such a day.
                            if (info.getData().getMaxShow() != 0) {
                                // The stored stamp is not written here, only in interval() after a
                                // success. Until then, each request on the new day takes this
                                // branch and resets the count again.
                                SdkSettings.putInt(context, "native", 0);
                                NativeAd(info, context, act, ymid, codeid, adtype, listener);
                            } else {
                                listener.onError("没有匹配到广告");
                            }

                        }

                    }

                });

    }

    /**
     * 加载广告
     */
    private void NativeAd(VideoInfo info, Context context, Activity act, String ymid, String codeid, String adtype, FeedListener listener) {
        // Relies on onNext having already rejected a null data block. The configs are scanned in
        // the order the server sent them.
        List<VideoInfo.DataBean.ConfigsBean> configs = info.getData().getConfigs();
        // mfeed is filled before any load starts, because the failure callbacks run later from SDK
        // threads or handlers with no access to info.
        mfeed.clear();
        mfeed.addAll(configs);
        // Starts only the first sort-1 config whose platform is "baidu", "toutiao" or "gdt". A
        // sort-1 entry with any other platform is skipped. If there is none, no load starts and
        // the listener hears that no ad matched.
        for (VideoInfo.DataBean.ConfigsBean configsBean : configs) {
            if (configsBean.getSort() == 1) {
                if (configsBean.getPlatform().equals("baidu")) {
                    loadBaiduFeedAd(context, act, "1", adtype, ymid, codeid, configsBean.getAd_id(), listener);
                    return;
                } else if (configsBean.getPlatform().equals("toutiao")) {
                    loadCsjFeedAd(context, act, "1", adtype, ymid, codeid, configsBean.getAd_id(), listener);
                    return;
                } else if (configsBean.getPlatform().equals("gdt")) {
                    // A gdt entry needs its own app id from getAppid as well as the slot id, while
                    // the other two platforms are started with getAd_id alone.
                    loadGtdFeedAd(context, act, "1", adtype, ymid, codeid, configsBean.getAppid(), configsBean.getAd_id(), listener);
                    return;
                }
            }
        }
        listener.onError("没有匹配到广告");
    }

    /**
     * 记录展示时间间隔以及天数
     */
    private void interval(Context context) {
        // Called only after a platform returns a non-empty ad list. It records the success time
        // for the interval check, stores today's stamp under "nativetoday" and increments the "native"
        // count that is compared with maxShow.
        time = System.currentTimeMillis();
        // Writes the same TimeUtils.today() value that onNext compares against, so later requests
        // today take the capped branch.
        SdkSettings.putInt(context, "nativetoday", TimeUtils.today());
        // Read, add one, write back. For example, a stored count of 2 becomes 3, and with maxShow
        // 3 the next request today gets the no-match error.
        int count = SdkSettings.getInt(context, "native");
        SdkSettings.putInt(context, "native", count + 1);
    }

    /**
     * 加载百度广告
     *
     * @param act         广告所在的act
     * @param errorlevel 错误等级,1 初始优先级,2 第1个接口错误 ,3 第2个接口错误
     * @param adtype      广告类型
     * @param ymid        yb的id
     * @param codeid      广告位id
     * @param bdcodeid    百度广告位id
     */
    private void loadBaiduFeedAd(final Context context, Activity act, final String errorlevel, final String adtype, final String ymid, final String codeid, final String bdcodeid, final FeedListener listener) {
        // Loads one native ad for "baidu". On failure errorlevel drives the fallback: "1" starts
        // the first sort-2 config of the other two platforms with "2", "2" the first sort-3 config
        // with "3", and "3", or a tier with no such config, passes the error to the listener.
        BaiduNative baiduNative = new BaiduNative(act, bdcodeid, new BaiduNative.BaiduNativeNetworkListener() {
            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                // The platform's error code name is logged. Event code "2" is sent before the tier
                // logic, so a request that fails on three platforms in turn sends it three times.
                Log.e("YBSdk", "baidu" + nativeErrorCode.name());
                EventReport.send(context, ymid, codeid, "2", "baidu");
                // Level "3" is the last tier, so its error goes straight to the listener with no
                // further lookup.
                if (errorlevel.equals("3")) {
                    listener.onError(nativeErrorCode.name());
                } else if (errorlevel.equals("1")) {
                    //从服务端获取的广告列表，设置优先级为2，然后去加载广告
                    for (VideoInfo.DataBean.ConfigsBean configsBean : mfeed) {
                        // Only the first sort-2 config with a matching platform is started. With
                        // none, the error goes to the listener.
                        if (configsBean.getSort() == 2) {
                            // A sort-2 entry naming baidu is passed over here, so the platform
                            // that just failed is not tried again at this tier.
                            if (configsBean.getPlatform().equals("toutiao")) {
                                loadCsjFeedAd(context, act, "2", adtype, ymid, codeid, configsBean.getAd_id(), listener);
                                return;
                            } else if (configsBean.getPlatform().equals("gdt")) {
                                loadGtdFeedAd(context, act, "2", adtype, ymid, codeid, configsBean.getAppid(), configsBean.getAd_id(), listener);
                                return;
                            }
                        }
                    }
                    listener.onError(nativeErrorCode.name());
                } else if (errorlevel.equals("2")) {
                    //从服务端获取的广告列表，设置优先级为3，然后去加载广告
                    for (VideoInfo.DataBean.ConfigsBean configsBean : mfeed) {
                        // Same search as the sort-2 loop, for sort 3, and again only the two other
                        // platforms count.
                        if (configsBean.getSort() == 3) {
                            if (configsBean.getPlatform().equals("toutiao")) {
                                loadCsjFeedAd(context, act, "3", adtype, ymid, codeid, configsBean.getAd_id(), listener);
                                return;
                            } else if (configsBean.getPlatform().equals("gdt")) {
                                loadGtdFeedAd(context, act, "3", adtype, ymid, codeid, configsBean.getAppid(), configsBean.getAd_id(), listener);
                                return;
                            }
                        }
                    }
                    listener.onError(nativeErrorCode.name());
                }

            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // An empty result does not fall back: the listener hears that no ad matched.
                if (list == null || list.size() == 0) {
                    listener.onError("没有匹配到广告");
                    return;
                }
                // A non-empty result sends codes "1" and "3". Later in this method, clicks send
                // "4" and closes send "11".
                EventReport.send(context, ymid, codeid, "1", "baidu");
                EventReport.send(context, ymid, codeid, "3", "baidu");
                // The cap count and the gap time are updated as soon as the list arrives, before
                // any view is built or shown.
                interval(context);
                //拿到广告集合，这里默认拿0位，也可以遍历
                final NativeResponse nativeResponse = list.get(0);
                View view = null;
                // adtype "1" builds a splash with a countdown and "2" a banner with a close
                // button, and both are handed to onSuccess. "3" opens a dialog here and calls no
                // onSuccess.
                if (adtype.equals("1")) {
                    view = View.inflate(context, R.layout.native_splash, null);
                    AQuery aq = new AQuery(view);
                    if (nativeResponse.getImageUrl() != null) {
                        // The large image is used when present, and otherwise the icon URL fills
                        // the same image view.
                        aq.id(R.id.sp_iv).image(nativeResponse.getImageUrl(), false, true);
                    } else {
                        aq.id(R.id.sp_iv).image(nativeResponse.getIconUrl(), false, true);
                    }
                    aq.id(R.id.sp_tv).text(nativeResponse.getTitle());
                    TextView skip = view.findViewById(R.id.sp_skip);
                    // Starts the countdown before the view is handed over. The skip below cancels
                    // this ad's own countdown.
                    final CountDownTimer timer = Time(skip, listener);
                    skip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onDismiss();
                            // Cancelling the timer keeps onFinish from calling onDismiss a second
                            // time.
                            timer.cancel();
                            EventReport.send(context, ymid, codeid, "11", "baidu");
                        }
                    });
                    // The countdown is already running when onSuccess fires, so its five seconds
                    // are counted from here even if the caller attaches the view later.
                    listener.onSuccess(view);
                } else if (adtype.equals("2")) {
                    view = View.inflate(context, R.layout.native_banner, null);
                    AQuery aq = new AQuery(view);
                    if (nativeResponse.getImageUrl() != null) {
                        aq.id(R.id.banner_iv).image(nativeResponse.getImageUrl(), false, true);
                    } else {
                        aq.id(R.id.banner_iv).image(nativeResponse.getIconUrl(), false, true);
                    }
                    aq.id(R.id.banner_title).text(nativeResponse.getTitle());
                    aq.id(R.id.banner_title2).text(nativeResponse.getDesc());
                    // The banner has no countdown. It is dismissed only when the close button is
                    // tapped, which also sends event "11".
                    View cancel = view.findViewById(R.id.banner_cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onDismiss();
                            EventReport.send(context, ymid, codeid, "11", "baidu");

                        }
                    });
                    listener.onSuccess(view);
                } else if (adtype.equals("3")) {
                    view = View.inflate(context, R.layout.native_screen, null);
                    String url;
                    if (nativeResponse.getImageUrl() != null) {
                        url = nativeResponse.getImageUrl();
                    } else {
                        url = nativeResponse.getIconUrl();
                    }
                    // The dialog gets the chosen image URL, the inflated view and the title.
                    // Closing it dismisses the dialog first, then tells the listener.
                    final NativeScreenDialog dialog = new NativeScreenDialog(context, url, view, nativeResponse.getTitle());
                    dialog.setCancelListener(new NativeScreenDialog.CancelListener() {
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                            listener.onDismiss();
                            EventReport.send(context, ymid, codeid, "11", "baidu");
                        }
                    });
                    dialog.show();

                }
                // view曝光
                nativeResponse.recordImpression(view);
                // The whole root view takes clicks. Each click goes to the response's handleClick,
                // then to the listener, and sends event "4".
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //执行点击
                        nativeResponse.handleClick(view);
                        listener.onAdClicked();
                        EventReport.send(context, ymid, codeid, "4", "baidu");
                    }
                });
            }
        });
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1).build();
        // Starts the load. Results come back through the listener given to the BaiduNative
        // constructor above.
        baiduNative.makeRequest(requestParameters);
    }

    /**
     * 加载穿山甲广告
     *
     * @param act         广告所在的act
     * @param errorlevel 错误等级,1 初始优先级,2 第1个接口错误 ,3 第2个接口错误
     * @param adtype      广告类型
     * @param ymid       yb的id
     * @param codeid      广告位id
     * @param cmcodeid    穿山甲广告位id
     */
    private void loadCsjFeedAd(final Context context, Activity act, final String errorlevel, final String adtype, final String ymid, final String codeid, final String cmcodeid, final FeedListener listener) {
        // Asks for one ad with images accepted at 640x320 (2:1). The code below reads only
        // list.get(0) and its first image, or its icon when it has none.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(cmcodeid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();
        // A new TTAdNative is taken from YBSdk.get() for this context on each load.
        TTAdNative csjbdNative = YBSdk.get().createAdNative(context);

        csjbdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // Only the message s is logged and passed on, and the numeric code i is not used.
                Log.e("YBSdk", "toutiao" + s);
                EventReport.send(context, ymid, codeid, "2", "toutiao");
                if (errorlevel.equals("3")) {
                    listener.onError(s);
                } else if (errorlevel.equals("1")) {
                    for (VideoInfo.DataBean.ConfigsBean configsBean : mfeed) {
                        if (configsBean.getSort() == 2) {
                            // From toutiao, the sort-2 search accepts baidu or gdt. A toutiao
                            // entry at that tier is skipped.
                            if (configsBean.getPlatform().equals("baidu")) {
                                loadBaiduFeedAd(context, act, "2", adtype, ymid, codeid, configsBean.getAd_id(), listener);
                                return;
                            } else if (configsBean.getPlatform().equals("gdt")) {
                                loadGtdFeedAd(context, act, "2", adtype, ymid, codeid, configsBean.getAppid(), configsBean.getAd_id(), listener);
                                return;
                            }
                        }
                    }
                    listener.onError(s);
                } else if (errorlevel.equals("2")) {
                    for (VideoInfo.DataBean.ConfigsBean configsBean : mfeed) {
                        if (configsBean.getSort() == 3) {
                            if (configsBean.getPlatform().equals("baidu")) {
                                loadBaiduFeedAd(context, act, "3", adtype, ymid, codeid, configsBean.getAd_id(), listener);
                                return;
                            } else if (configsBean.getPlatform().equals("gdt")) {
                                loadGtdFeedAd(context, act, "3", adtype, ymid, codeid, configsBean.getAppid(), configsBean.getAd_id(), listener);
                                return;
                            }
                        }
                    }
                    listener.onError(s);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (list == null || list.size() == 0) {
                    listener.onError("没有匹配到广告");
                    return;
                }
                // Sends the same success codes as the baidu path, and interval() likewise counts
                // the load before the view exists.
                EventReport.send(context, ymid, codeid, "1", "toutiao");
                EventReport.send(context, ymid, codeid, "3", "toutiao");
                interval(context);
                //拿到广告集合，这里默认拿0位，也可以遍历
                final TTFeedAd ad = list.get(0);
                // A video-mode ad has no images, so its icon stands in, as on the baidu path.
                String url = ad.getImageList().isEmpty() ? ad.getIcon().getImageUrl() : ad.getImageList().get(0).getImageUrl();
                View view = null;
                if (adtype.equals("1")) {
                    view = View.inflate(context, R.layout.native_splash, null);
                    AQuery aq = new AQuery(view);
                    aq.id(R.id.sp_iv).image(url, false, true);
                    // The splash and the dialog show the ad's description, while the banner shows
                    // the title with the description under it.
                    aq.id(R.id.sp_tv).text(ad.getDescription());
                    TextView skip = view.findViewById(R.id.sp_skip);
                    final CountDownTimer timer = Time(skip, listener);
                    skip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onDismiss();
                            timer.cancel();
                            EventReport.send(context, ymid, codeid, "11", "toutiao");

                        }
                    });
                    // As on the baidu path, the splash's countdown has started before the caller
                    // receives the view.
                    listener.onSuccess(view);
                } else if (adtype.equals("2")) {
                    view = View.inflate(context, R.layout.native_banner, null);
                    AQuery aq = new AQuery(view);
                    aq.id(R.id.banner_iv).image(url, false, true);
                    aq.id(R.id.banner_title).text(ad.getTitle());
                    aq.id(R.id.banner_title2).text(ad.getDescription());
                    View cancel = view.findViewById(R.id.banner_cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onDismiss();
                            EventReport.send(context, ymid, codeid, "11", "toutiao");
                        }
                    });
                    listener.onSuccess(view);
                } else if (adtype.equals("3")) {
                    view = View.inflate(context, R.layout.native_screen, null);
                    // The dialog uses the image URL chosen above, which is the icon when the image
                    // list is empty.
                    final NativeScreenDialog dialog = new NativeScreenDialog(context, url, view, ad.getDescription());
                    dialog.setCancelListener(new NativeScreenDialog.CancelListener() {
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                            listener.onDismiss();
                            EventReport.send(context, ymid, codeid, "11", "toutiao");
                        }
                    });
                    dialog.show();

                }
                // The inflated root is passed both as the container and as the clickable view.
                // Only onAdCreativeClick reaches the listener and sends "4"; the other two
                // callbacks do nothing.
                ad.registerViewForInteraction((ViewGroup) view, view, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                        listener.onAdClicked();
                        EventReport.send(context, ymid, codeid, "4", "toutiao");

                    }

                    @Override
                    public void onAdShow(TTNativeAd ttNativeAd) {
                    }
                });

            }
        });
    }

    /**
     * 加载广点通广告
     *
     * @param act    广告所在的act
     * @param errorlevel 错误等级,1 初始优先级,2 第1个接口错误 ,3 第2个接口错误
     * @param adtype      广告类型
     * @param ymid        yb的id
     * @param codeid      广告位id
     * @param gdtymid      广点通的id
     * @param gdtcodeid    广点通广告位id
     */
    private void loadGtdFeedAd(final Context context, Activity act, final String errorlevel, final String adtype, final String ymid, final String codeid, final String gdtymid, final String gdtcodeid, final FeedListener listener) {
        // Built from the activity, the size from getMyADSize, and the gdt app id and slot id taken
        // from the config entry.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(act, getMyADSize(), gdtymid, gdtcodeid, new NativeExpressAD.NativeExpressADListener() {
            // Set only for adtype "3", so that onADClosed can close the dialog. For the other
            // types it stays null and only the listener hears of the close.
            private ViewDialog nativeDialog;

            @Override
            public void onNoAD(AdError adError) {
                Log.e("YBSdk", "gdt" + adError.getErrorMsg());
                EventReport.send(context, ymid, codeid, "2", "gdt");
                // Fallback follows the same three levels as the other loaders. Here it uses the
                // SDK's error message both for the log and for the listener.
                if (errorlevel.equals("3")) {
                    listener.onError(adError.getErrorMsg());
                } else if (errorlevel.equals("1")) {
                    for (VideoInfo.DataBean.ConfigsBean configsBean : mfeed) {
                        if (configsBean.getSort() == 2) {
                            // From gdt, the sort-2 search accepts baidu or toutiao, so gdt is not
                            // retried at this tier.
                            if (configsBean.getPlatform().equals("baidu")) {
                                loadBaiduFeedAd(context, act, "2", adtype, ymid, codeid, configsBean.getAd_id(), listener);
                                return;
                            } else if (configsBean.getPlatform().equals("toutiao")) {
                                loadCsjFeedAd(context, act, "2", adtype, ymid, codeid, configsBean.getAd_id(), listener);
                                return;
                            }
                        }
                    }
                    listener.onError(adError.getErrorMsg());
                } else if (errorlevel.equals("2")) {
                    for (VideoInfo.DataBean.ConfigsBean configsBean : mfeed) {
                        if (configsBean.getSort() == 3) {
                            if (configsBean.getPlatform().equals("baidu")) {
                                loadBaiduFeedAd(context, act, "3", adtype, ymid, codeid, configsBean.getAd_id(), listener);
                                return;
                            } else if (configsBean.getPlatform().equals("toutiao")) {
                                loadCsjFeedAd(context, act, "3", adtype, ymid, codeid, configsBean.getAd_id(), listener);
                                return;
                            }
                        }
                    }
                    listener.onError(adError.getErrorMsg());
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // As in the other loaders, an empty list does not fall back: the listener hears
                // that no ad matched.
                if (list != null && list.size() != 0) {
                // Success codes and interval() run as soon as a non-empty list arrives, before the
                // express view is rendered.
                EventReport.send(context, ymid, codeid, "1", "gdt");
                EventReport.send(context, ymid, codeid, "3", "gdt");
                interval(context);
                //拿到广告集合，这里默认拿0位，也可以遍历
                NativeExpressADView view1 = list.get(0);
                View view = null;
                if (adtype.equals("1")) {
                    view = View.inflate(context, R.layout.gtd_native_splash, null);
                    RelativeLayout relativeLayout = view.findViewById(R.id.sp_ll);
                    TextView skip = view.findViewById(R.id.gdt_sp_skip);
                    // The container is emptied so that the SDK's express view becomes its only
                    // child.
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(view1);
                    // The countdown wraps the SDK view the same way as on the other paths, with
                    // the skip label taken from the gdt splash layout.
                    final CountDownTimer timer = Time(skip, listener);
                    skip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onDismiss();
                            timer.cancel();
                            EventReport.send(context, ymid, codeid, "11", "gdt");

                        }
                    });
                    listener.onSuccess(view);
                } else if (adtype.equals("2")) {
                    view = View.inflate(context, R.layout.gdt_native_banner, null);
                    RelativeLayout relativeLayout = view.findViewById(R.id.native_banner_rl);
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(view1);
                    // The banner has no close button of its own in this path. Dismissal comes only
                    // from the SDK through onADClosed.
                    listener.onSuccess(view);
                } else if (adtype.equals("3")) {
                    view = View.inflate(context, R.layout.gdt_screen_view, null);
                    RelativeLayout relativeLayout = view.findViewById(R.id.Screen_rl);
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(view1);
                    // The dialog is kept in the field so that a later onADClosed on this listener
                    // can dismiss it.
                    nativeDialog = new ViewDialog(context, view);
                    nativeDialog.show();
                }
                // 渲染广告
                view1.render();
                } else {
                    listener.onError("没有匹配到广告");
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                // Clicks are reported by the SDK callback rather than a view listener, then passed
                // to the listener with event "4".
                listener.onAdClicked();
                EventReport.send(context, ymid, codeid, "4", "gdt");

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // Null for splash and banner, where no dialog was created, so only the listener
                // and the event follow.
                if (nativeDialog != null) {
                    nativeDialog.dismiss();
                }
                listener.onDismiss();
                EventReport.send(context, ymid, codeid, "11", "gdt");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }
        });
        // Asks for one ad, which matches onADLoaded reading only list.get(0).
        nativeExpressAD.loadAD(1);
    }

    /**
     * 获取ad大小
     */
    private ADSize getMyADSize() {
        // Builds a new ADSize from these two fixed values on each call, so every gdt load asks for
        // the same size.
        int adWidth = -1;
        int adHeight = -2;
        return new ADSize(adWidth, adHeight);
    }

    /**
     * 关闭广告的倒计时
     */
    private CountDownTimer Time(final TextView skip, final FeedListener listener) {
        // Runs for 5000 ms with a tick about every 1000 ms. Each tick sets the skip label from
        // TimeUtils.secondsLeft(l), and after 5 s onFinish dismisses the ad.
        // Each call returns its own countdown, so a skip cancels only the countdown of its ad.
        CountDownTimer timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
                // The label text is rebuilt on every tick, so it shows the seconds left until
                // onFinish.
                skip.setText("跳过 " + TimeUtils.secondsLeft(l));
            }

            @Override
            public void onFinish() {
                listener.onDismiss();
            }
        };
        // The timer starts here rather than at the caller, so the five seconds run from the moment
        // the ad view is built.
        timer.start();
        return timer;
    }

}
