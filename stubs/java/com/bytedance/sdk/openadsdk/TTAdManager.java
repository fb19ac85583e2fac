// Stand-in for the Pangle SDK class TTAdManager (not the real SDK): creates the loader that
// answers every ad request with a plain placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }
}
