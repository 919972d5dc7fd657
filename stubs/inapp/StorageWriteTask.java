package inapp;

import java.util.concurrent.Callable;

import responses.FetchResponse;

/** Stand-in for in-app messaging's storage write: writes the response to the storage and returns it. */
public final class StorageWriteTask implements Callable<Object> {
    private final CampaignStorage storage;
    private final FetchResponse response;

    public StorageWriteTask(CampaignStorage storage, FetchResponse response) {
        this.storage = storage;
        this.response = response;
    }

    @Override
    public Object call() throws Exception {
        storage.write(response);
        return response;
    }
}
