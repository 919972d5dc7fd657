package ads.render;

/** Ads SDK stand-in: a named SDK flag; its value is its default. */
public final class FlagKey {
    public final String name;
    private final Object defaultValue;

    public FlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object value() {
        return defaultValue;
    }
}
