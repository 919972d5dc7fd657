package inapp;

/** Stand-in for in-app messaging's stream manager: the campaign cache that fetched responses go to. */
public final class CampaignObserver {
    public final CampaignCache cache;

    public CampaignObserver(CampaignCache cache) {
        this.cache = cache;
    }
}
