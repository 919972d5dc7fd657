package inapp;

import responses.FetchResponse;

/** Stand-in for in-app messaging's campaign cache: the response in memory over its storage. */
public final class CampaignCache {
    public final CampaignStorage storage;
    public FetchResponse cachedResponse;

    public CampaignCache(CampaignStorage storage) {
        this.storage = storage;
    }
}
