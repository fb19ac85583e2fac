package com.eldatix.yb.c;

import android.content.Context;

import com.eldatix.yb.b.d;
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
        com.eldatix.yb.b.e.a(context, SdkSettings.serverUrl("aHR0cDovL2FwaS5seWludGVyZmFjZS5jb20vdjEuMC8=")).a()
                .create(com.eldatix.yb.b.a.class).a(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new com.eldatix.yb.b.b<ResponseBody>(context) {
                    @Override
                    public void onNext(ResponseBody body) {
                        body.close();
                    }

                    @Override
                    public void onError(d.a exception) {
                    }
                });
    }
}
