package com.eldatix.yb.b;

import com.eldatix.yb.bean.VideoInfo;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The SDK server's calls.
 */
public interface ApiService {
    /** Reports one ad event (see com.eldatix.yb.c.EventReport). */
    @FormUrlEncoded
    @POST("ad/report")
    Observable<ResponseBody> report(@FieldMap Map<String, String> params);

    /** The config of a scene, for signed appid and ad_scene_id. */
    @FormUrlEncoded
    @POST("ad/config")
    Observable<VideoInfo> getConfig(@FieldMap Map<String, String> params);
}
