package util;

import ads.render.Provider;
import ads.render.ProviderSet;
import java.util.ArrayList;
import java.util.List;

/** Ads SDK stand-in: collects the providers of an ads.render.ProviderSet. */
public final class ProviderSetBuilder {
    private final List<Provider> providers;
    private final List<Provider> collectionProviders;

    public ProviderSetBuilder(int providers, int collectionProviders) {
        this.providers = new ArrayList<>(providers);
        this.collectionProviders = new ArrayList<>(collectionProviders);
    }

    public void addProvider(Provider provider) {
        providers.add(provider);
    }

    public void addCollectionProvider(Provider provider) {
        collectionProviders.add(provider);
    }

    public ProviderSet build() {
        return new ProviderSet(providers, collectionProviders);
    }
}
