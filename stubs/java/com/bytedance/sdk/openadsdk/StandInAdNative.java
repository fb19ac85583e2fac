// Stand-in loader for the Pangle SDK (not the real SDK): answers every load on the main looper
// after the call returns, with an error for an empty ad id and a plain placeholder ad otherwise.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import adstandin.Answer;
import adstandin.Placeholder;

/**
 * Each load gives Answer.load a new main-looper Handler, the ad id, an onError callback with code
 * 1 and a success callback; the two express loads share loadExpressAd and differ only in the
 * banner flag, and the reward and full-screen loads report load and cached back to back.
 */
class StandInAdNative implements TTAdNative {

    static final int EMPTY_ID_CODE = 1;
    static final String EMPTY_ID_MESSAGE = "empty ad id";
    // A plain (non-download) interaction type for every stand-in ad.
    static final int INTERACTION_TYPE = 2;

    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    static void post(Runnable runnable) {
        mainHandler().post(runnable);
    }

    static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler().postDelayed(runnable, delayMillis);
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final TTRewardVideoAd ad = new TTRewardVideoAd(adSlot.getRewardName(), adSlot.getRewardAmount());
        Answer.load(mainHandler(), () -> listener.onError(EMPTY_ID_CODE, EMPTY_ID_MESSAGE), () -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
        }, adSlot.getCodeId());
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        Answer.load(mainHandler(), () -> listener.onError(EMPTY_ID_CODE, EMPTY_ID_MESSAGE), () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        }, adSlot.getCodeId());
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, false, listener);
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, true, listener);
    }

    private void loadExpressAd(AdSlot adSlot, final boolean banner, final NativeExpressAdListener listener) {
        final float width = adSlot.getExpressViewAcceptedWidth();
        final float height = adSlot.getExpressViewAcceptedHeight();
        Answer.load(mainHandler(), () -> listener.onError(EMPTY_ID_CODE, EMPTY_ID_MESSAGE), () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new TTNativeExpressAd(Placeholder.view(context), banner, width, height));
            listener.onNativeExpressAdLoad(ads);
        }, adSlot.getCodeId());
    }

    // The timeout is not used: the stand-in always answers at once.
    @Override
    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeoutMillis) {
        Answer.load(mainHandler(), () -> listener.onError(EMPTY_ID_CODE, EMPTY_ID_MESSAGE),
                () -> listener.onSplashAdLoad(new TTSplashAd(Placeholder.view(context))), adSlot.getCodeId());
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
        final String codeId = adSlot.getCodeId();
        Answer.load(mainHandler(), () -> listener.onError(EMPTY_ID_CODE, EMPTY_ID_MESSAGE), () -> {
            List<TTFeedAd> ads = new ArrayList<>();
            ads.add(new TTFeedAd(codeId));
            listener.onFeedAdLoad(ads);
        }, codeId);
    }
}
