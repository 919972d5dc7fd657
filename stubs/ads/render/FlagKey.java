package ads.render;

/** Ads SDK stand-in: an SDK flag; its value is its default. */
public final class FlagKey {
    private final Object defaultValue;

    public FlagKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object value() {
        return defaultValue;
    }
}
