package messages;

/** Stand-in for in-app messaging's message action: the address it opens. */
public final class MessageAction {
    public final String actionUrl;

    public MessageAction(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
