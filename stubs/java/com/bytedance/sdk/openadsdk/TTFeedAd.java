// Stand-in for the Pangle SDK class TTFeedAd (not the real SDK): a native ad whose title,
// description and single image address are placeholder text built from the ad id. Registering a
// view reports the show at once, and a click on the click view reports a creative click.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTFeedAd implements TTNativeAd {

    private final String codeId;

    TTFeedAd(String codeId) {
        this.codeId = codeId;
    }

    public String getTitle() {
        return "Ad " + codeId;
    }

    public String getDescription() {
        return "Placeholder ad for " + codeId;
    }

    // The address is under the reserved .invalid domain, so it names no real server.
    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<>();
        images.add(new TTImage("https://ad.invalid/image/" + codeId + ".png"));
        return images;
    }

    public void registerViewForInteraction(ViewGroup container, View clickView, final TTNativeAd.AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        listener.onAdShow(this);
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdCreativeClick(v, TTFeedAd.this);
            }
        });
    }
}
