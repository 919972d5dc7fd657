package app.response;

/** The backend's answer: a status ("success" when it worked) and the data asked for. */
public final class ApiResponse<T> {
    public String status;
    /**
     * Can be null; ProfileUpdateHandler then stores nothing.
     */
    public T data;
}
