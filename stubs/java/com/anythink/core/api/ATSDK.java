// Stand-in for TopOn's SDK entry point (not the real SDK): init() records the application it was
// initialized for; the stand-in ads of any other application refuse to load.
package com.anythink.core.api;

import android.content.Context;
import android.text.TextUtils;

public class ATSDK {
    private static Context initializedApp;

    public static void init(Context context, String appId, String appKey) {
        initializedApp = TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) ? null : context.getApplicationContext();
    }

    /** Used by the stand-in ads: the error of a load, or null when the load may succeed. */
    static AdError loadError(Context context, String placementId) {
        if (context == null || context.getApplicationContext() != initializedApp) {
            return new AdError("SDK not initialized");
        }
        if (TextUtils.isEmpty(placementId)) {
            return new AdError("empty placement id");
        }
        return null;
    }
}
