package messages;

/** Stand-in for in-app messaging's banner message: one action. */
public final class BannerMessage extends InAppMessage {
    public final MessageAction action;

    public BannerMessage(CampaignMetadata campaignMetadata, MessageAction action) {
        super(campaignMetadata, MessageType.BANNER);
        this.action = action;
    }
}
