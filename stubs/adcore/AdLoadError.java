package adcore;

/** Ads SDK stand-in: why an ad did not load or show. */
public final class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
