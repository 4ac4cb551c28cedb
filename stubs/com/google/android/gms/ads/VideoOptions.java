package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's video options, built by VideoOptions.Builder.
 */
public class VideoOptions {
    public VideoOptions(Builder builder, Object unused) {
    }

    /** Video options builder. */
    public static class Builder {
    }
}
