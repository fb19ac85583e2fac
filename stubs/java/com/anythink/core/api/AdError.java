// Stand-in for TopOn's error type (not the real SDK): carries the reason of a failed load or show.
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
