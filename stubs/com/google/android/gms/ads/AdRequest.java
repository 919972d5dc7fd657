package com.google.android.gms.ads;

/** Ads SDK stand-in: an ad request and its builder. */
public final class AdRequest {
    public final int timeoutMillis;

    public AdRequest(Builder builder) {
        this.timeoutMillis = builder.params.timeoutMillis;
    }

    public static final class Builder {
        public final Params params = new Params();
    }

    public static final class Params {
        public int timeoutMillis;
    }
}
