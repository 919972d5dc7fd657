package responses;

import java.util.Arrays;
import java.util.List;

import campaign.Campaign;

/** Stand-in for in-app messaging's fetch response proto: the campaigns that were fetched. */
public final class FetchResponse {
    private final List<Campaign> messages;

    public FetchResponse(Campaign... messages) {
        this.messages = Arrays.asList(messages);
    }

    public List<Campaign> getMessages() {
        return messages;
    }
}
