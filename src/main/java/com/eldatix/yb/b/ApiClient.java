/*
 * Builds a Retrofit instance for a base URL that parses JSON with Gson and returns RxJava 2 types.
 * Every instance sits on one shared OkHttp client, and callers get service interfaces through
 * getRetrofit().
 */
package com.eldatix.yb.b;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the SDK's server.
 */
public class ApiClient {
    /**
     * Static, so every instance and every base URL gets the same 10-second connect and read
     * timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Retrofit retrofit;

    private ApiClient(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The context is not used, and each call builds a new Retrofit. Retrofit rejects a base URL
     * whose path does not end in "/".
     */
    public static ApiClient create(Context context, String baseUrl) {
        return new ApiClient(baseUrl);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
