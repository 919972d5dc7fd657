/*
 * ConfigException that also keeps an integer status code. The second constructor takes the status
 * first and chains another HttpStatusException as its cause.
 */
package app.config;

public final class HttpStatusException extends ConfigException {
    public final int statusCode;

    public HttpStatusException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public HttpStatusException(int statusCode, String message, HttpStatusException cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
