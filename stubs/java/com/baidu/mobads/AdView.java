// Stand-in for the Baidu SDK class AdView (not the real SDK): a RelativeLayout holding a
// placeholder "Ad" text. setListener() starts the load, answered on the main looper: onAdReady
// then onAdShow, or onAdFailed when the ad place id is empty. A click on the view calls
// onAdClick.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

import adstandin.Answer;
import adstandin.Placeholder;

public class AdView extends RelativeLayout {
    private final String adPlaceId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdViewListener listener;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
        TextView placeholder = Placeholder.view(context);
        addView(placeholder, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(new JSONObject());
                }
            }
        });
    }

    public void setListener(final AdViewListener listener) {
        this.listener = listener;
        Answer.load(handler, () -> listener.onAdFailed("empty ad id"), () -> {
            listener.onAdReady(AdView.this);
            listener.onAdShow(new JSONObject());
        }, adPlaceId);
    }
}
