// Stand-in for the GDT SDK class ADSize (not the real SDK): the width and height asked for a
// native express ad view, used as the stand-in view's layout size (-1 match parent, -2 wrap
// content, as in Android layout parameters).
package com.qq.e.ads.nativ;

public class ADSize {
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
