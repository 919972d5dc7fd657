package callbacks;

import inapp.CampaignCache;

import io.reactivex.functions.Action;

import responses.FetchResponse;

/** Stand-in for in-app messaging's cache callback: makes the written response the cached one. */
public final class CacheUpdate implements Action {
    private final CampaignCache cache;
    private final FetchResponse response;

    public CacheUpdate(CampaignCache cache, FetchResponse response) {
        this.cache = cache;
        this.response = response;
    }

    @Override
    public void run() {
        cache.cachedResponse = response;
    }
}
