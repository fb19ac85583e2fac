// Stand-in for the bridge that hands ad results to the game engine (the engine is not part of this
// project): each result is logged under the tag "SdkManager".
package com.loveplay.aiwan.sdk;

import android.util.Log;

public class SdkManager {
    public static final String TAG = "SdkManager";

    public static void AdonSuccess() {
        Log.i(TAG, "AdonSuccess");
    }

    public static void AdonFailure() {
        Log.i(TAG, "AdonFailure");
    }
}
