package inapp;

import java.io.IOException;

import responses.FetchResponse;

/** Stand-in for in-app messaging's campaign storage: keeps the last written fetch response in memory. */
public class CampaignStorage {
    private FetchResponse stored;

    public synchronized void write(FetchResponse response) throws IOException {
        stored = response;
    }

    public synchronized FetchResponse read() {
        return stored;
    }
}
