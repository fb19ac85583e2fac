/*
 * Posts one form-encoded ad event, made of appid, scene, event type and platform, to the server's
 * ad/report call and ignores the outcome. SdkSettings.serverUrl reads the yb.server system
 * property, so that property decides where the reports go.
 */
package com.eldatix.yb.c;

import android.content.Context;

import com.eldatix.yb.b.ApiClient;
import com.eldatix.yb.b.ApiErrors;
import com.eldatix.yb.b.ApiObserver;
import com.eldatix.yb.b.ApiService;
import com.eldatix.yb.d.SdkSettings;

import java.util.HashMap;

import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Reports one ad event to the server, fire and forget. Events: 1 loaded, 2 failed, 3 shown,
 * 4 clicked, 5 video start, 6 video complete, 11 closed.
 */
public class EventReport {
    public static void send(Context context, String appid, String adSceneId, String event, String platform) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", appid);
        map.put("ad_scene_id", adSceneId);
        map.put("type", event);
        map.put("platform", platform);
        // Builds a new client for each event. With no observeOn, the request and both callbacks
        // run on an RxJava io thread, off the caller's thread.
        ApiClient.create(context, SdkSettings.serverUrl("aHR0cDovL2FwaS5seWludGVyZmFjZS5jb20vdjEuMC8=")).getRetrofit()
                .create(ApiService.class).report(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiObserver<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody body) {
                        // The body is never read. Closing it releases the connection.
                        body.close();
                    }

                    // ApiObserver has already turned the failure into an ApiException, and it is
                    // dropped here.
                    @Override
                    public void onError(ApiErrors.ApiException exception) {
                    }
                });
    }
}
