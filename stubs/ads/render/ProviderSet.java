package ads.render;

import java.util.List;
import util.ProviderSetBuilder;

/** Ads SDK stand-in: a set of the graph's providers and collection providers. */
public final class ProviderSet {
    public final List providers;
    public final List collectionProviders;

    public ProviderSet(List providers, List collectionProviders) {
        this.providers = providers;
        this.collectionProviders = collectionProviders;
    }

    public static ProviderSetBuilder builder(int providers, int collectionProviders) {
        return new ProviderSetBuilder(providers, collectionProviders);
    }
}
