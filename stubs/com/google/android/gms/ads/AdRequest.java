package com.google.android.gms.ads;

/** Ads SDK stand-in: an ad request and its builder; the request keeps nothing of the builder. */
public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
        public final Params params = new Params();
    }

    public static final class Params {
        public int timeoutMillis;
    }
}
