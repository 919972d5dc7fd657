package messages;

/** Stand-in for in-app messaging's card message: a primary and a secondary action. */
public final class CardMessage extends InAppMessage {
    public final MessageAction primaryAction;
    public final MessageAction secondaryAction;

    public CardMessage(CampaignMetadata campaignMetadata, MessageAction primaryAction, MessageAction secondaryAction) {
        super(campaignMetadata, MessageType.CARD);
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
}
