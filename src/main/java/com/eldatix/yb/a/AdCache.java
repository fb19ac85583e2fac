package com.eldatix.yb.a;

import java.util.HashMap;
import java.util.Map;

/**
 * The store of loaded ads, one per key, with the time each was loaded.
 */
public class AdCache {
    /** A loaded ad older than this is not shown any more. */
    private static final long MAX_AGE_MILLIS = 30 * 60 * 1000L;
    private static final AdCache store = new AdCache();
    private final Map<String, Object> ads = new HashMap<>();
    private final Map<String, Long> loadedAt = new HashMap<>();

    public static AdCache getInstance() {
        return store;
    }

    public synchronized void put(String key, Object ad, String appid, String sceneId, String loadedAtMillis) {
        ads.put(key, ad);
        loadedAt.put(key, Long.parseLong(loadedAtMillis));
    }

    public synchronized Object get(String key) {
        return ads.get(key);
    }

    /** True when the ad kept under key is too old to show, or none is kept. */
    public synchronized boolean isExpired(String key) {
        Long time = loadedAt.get(key);
        return time == null || System.currentTimeMillis() - time > MAX_AGE_MILLIS;
    }

    public synchronized void remove(String key) {
        ads.remove(key);
        loadedAt.remove(key);
    }
}
