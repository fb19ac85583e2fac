package com.eldatix.yb.base;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Access to the Pangle (toutiao) manager the loaders use.
 */
public class YBSdk {
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
