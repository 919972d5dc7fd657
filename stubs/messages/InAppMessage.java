package messages;

/** Stand-in for in-app messaging's message: its campaign's metadata and its type. */
public class InAppMessage {
    public enum MessageType { UNSUPPORTED, MODAL, IMAGE_ONLY, BANNER, CARD }

    public static final class CampaignMetadata {
        public final boolean isTestMessage;

        public CampaignMetadata(boolean isTestMessage) {
            this.isTestMessage = isTestMessage;
        }
    }

    public final CampaignMetadata campaignMetadata;
    public final MessageType messageType;

    public InAppMessage(CampaignMetadata campaignMetadata, MessageType messageType) {
        this.campaignMetadata = campaignMetadata;
        this.messageType = messageType;
    }
}
