// Stand-in for the Pangle SDK class TTFeedAd (not the real SDK): a native ad whose title,
// description, icon and single image address are placeholder text built from the ad id; a
// video-mode ad, which a test asks for, has no image. Registering a view reports the show at once,
// and a click on the click view reports a creative click.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTFeedAd implements TTNativeAd {

    /** Set by a test: the ads are video-mode ads, which have no images. */
    public static boolean videoMode;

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

    // The addresses are under the reserved .invalid domain, so they name no real server.
    public TTImage getIcon() {
        return new TTImage("https://ad.invalid/icon/" + codeId + ".png");
    }

    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<>();
        if (!videoMode) {
            images.add(new TTImage("https://ad.invalid/image/" + codeId + ".png"));
        }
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
