package messages;

/** Stand-in for in-app messaging's modal message: one action. */
public final class ModalMessage extends InAppMessage {
    public final MessageAction action;

    public ModalMessage(CampaignMetadata campaignMetadata, MessageAction action) {
        super(campaignMetadata, MessageType.MODAL);
        this.action = action;
    }
}
