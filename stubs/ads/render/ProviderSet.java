package ads.render;

import java.util.List;
import util.ProviderSetBuilder;

/** Ads SDK stand-in: a set of the graph's providers and collection providers; it keeps neither list. */
public final class ProviderSet {
    public ProviderSet(List providers, List collectionProviders) {
    }

    public static ProviderSetBuilder builder(int providers, int collectionProviders) {
        return new ProviderSetBuilder(providers, collectionProviders);
    }
}
