package adcore;

/** Ads SDK stand-in: an ad request and its builder. */
public final class AdRequestData {
    public final int timeoutMillis;

    public AdRequestData(Builder builder) {
        this.timeoutMillis = builder.params.timeoutMillis;
    }

    public static final class Builder {
        public final Params params = new Params();
    }

    public static final class Params {
        public int timeoutMillis;
    }
}
