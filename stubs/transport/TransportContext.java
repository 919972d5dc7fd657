package transport;

/** Stand-in for the transport runtime's context: the backend that a group of events goes to. */
public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
