package app.api;

/** The push service's API; the app builds it lazily and makes no call through it. */
public interface FcmApi {
}
