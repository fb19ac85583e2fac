// Stand-in for the Baidu SDK class BaiduNative (not the real SDK). makeRequest() answers on the
// main looper with onNativeLoad and a list of one placeholder NativeResponse, or onNativeFail
// (LOAD_AD_FAILED) when the ad place id is empty.
package com.baidu.mobad.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import adstandin.Answer;

public class BaiduNative {
    private final String adPlaceId;
    private final BaiduNativeNetworkListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaiduNative(Context context, String adPlaceId, BaiduNativeNetworkListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void makeRequest(RequestParameters requestParameters) {
        Answer.load(handler, () -> listener.onNativeFail(NativeErrorCode.LOAD_AD_FAILED), () -> {
            List<NativeResponse> list = new ArrayList<>();
            list.add(new NativeResponse(adPlaceId));
            listener.onNativeLoad(list);
        }, adPlaceId);
    }

    public interface BaiduNativeNetworkListener {
        void onNativeFail(NativeErrorCode nativeErrorCode);

        void onNativeLoad(List<NativeResponse> list);
    }
}
