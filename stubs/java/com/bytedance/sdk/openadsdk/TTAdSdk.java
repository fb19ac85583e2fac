// Stand-in for the Pangle SDK class TTAdSdk (not the real SDK): hands out the one ad manager.
// This network needs no init here.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
