package adcore;

/** Ads SDK stand-in: told when a full-screen ad shows and when it is dismissed. */
public abstract class ContentCallback {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }
}
