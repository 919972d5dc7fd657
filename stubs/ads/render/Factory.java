package ads.render;

/** Ads SDK stand-in: the graph's factories take their dependencies and provide nothing. */
public class Factory implements Provider {
    public Factory(Object... dependencies) {
    }

    @Override
    public Object get() {
        return null;
    }
}
