package com.eldatix.yb.bean;

/**
 * A native feed ad's entry; YBNativeFeedAd keeps a list of them and reads no member.
 */
public class FeedInfo {
}
