package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for the ad service's ad request; it holds the request parameters that a load takes.
 */
public class AdRequest {
    public final Bundle parameters;

    public AdRequest(Builder builder) {
        this.parameters = builder.extras;
    }

    /** Request builder. */
    public static class Builder {
        public final Bundle extras = new Bundle();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
