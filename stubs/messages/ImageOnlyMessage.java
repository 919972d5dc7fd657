package messages;

/** Stand-in for in-app messaging's image-only message: one action. */
public final class ImageOnlyMessage extends InAppMessage {
    public final MessageAction action;

    public ImageOnlyMessage(CampaignMetadata campaignMetadata, MessageAction action) {
        super(campaignMetadata, MessageType.IMAGE_ONLY);
        this.action = action;
    }
}
