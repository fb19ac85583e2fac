package com.eldatix.yb.d;

import android.content.Context;

/**
 * The SDK's stored counters, and the accessor of its hidden strings.
 */
public class SdkSettings {
    private static final String PREFS = "yb_sdk";
    /** The setting that names the SDK's server, e.g. -Dyb.server=http://127.0.0.1:8080/ */
    public static final String SERVER_SETTING = "yb.server";
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    /** The int stored under key, 0 when absent. */
    public static int getInt(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * The hidden string is not decoded here: the server address comes from the yb.server setting
     * (a system property), which points the SDK at the server on this machine.
     */
    public static String serverUrl(String hidden) {
        return System.getProperty(SERVER_SETTING, DEFAULT_SERVER);
    }
}
