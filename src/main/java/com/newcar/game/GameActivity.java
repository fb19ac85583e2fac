package com.newcar.game;

import android.app.Activity;
import android.os.Bundle;

import com.adsdk.AdToponManaer;
import com.adsdk.AdsManager;

/**
 * The game's start: it initializes TopOn and the ad layer, and passes its lifecycle on to it.
 */
public class GameActivity extends Activity {
    public static GameActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        AdToponManaer.oncreater(getApplication());
        AdsManager.init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsManager.resume();
    }

    @Override
    protected void onDestroy() {
        AdsManager.destroy();
        super.onDestroy();
    }
}
