// Stand-in for the Baidu SDK class NativeResponse (not the real SDK): one native ad whose title,
// description and image addresses are placeholder strings built from the ad place id. The image
// addresses use the reserved ".invalid" domain, so they never reach a real host.
// recordImpression and handleClick do nothing.
package com.baidu.mobad.feeds;

import android.view.View;

public class NativeResponse {
    private final String adPlaceId;

    NativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public String getTitle() {
        return "Ad " + adPlaceId;
    }

    public String getDesc() {
        return "Placeholder ad for " + adPlaceId;
    }

    public String getImageUrl() {
        return "https://ad.invalid/" + adPlaceId + "/image.png";
    }

    public String getIconUrl() {
        return "https://ad.invalid/" + adPlaceId + "/icon.png";
    }

    public void recordImpression(View view) {
    }

    public void handleClick(View view) {
    }
}
