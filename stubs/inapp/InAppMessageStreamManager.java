package inapp;

/** Stand-in for in-app messaging's stream manager: the campaign cache that fetched responses go to. */
public final class InAppMessageStreamManager {
    public final CampaignCache cache;

    public InAppMessageStreamManager(CampaignCache cache) {
        this.cache = cache;
    }
}
