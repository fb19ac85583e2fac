// Stand-in for the Baidu SDK enum NativeErrorCode (not the real SDK): the reason handed to
// onNativeFail by the stand-in BaiduNative.
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    LOAD_AD_FAILED
}
