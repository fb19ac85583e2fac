// Stand-in for the Pangle SDK class TTAdConstant (not the real SDK): the two video orientation
// values the callers pass to AdSlot.Builder.setOrientation.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    private TTAdConstant() {
    }
}
