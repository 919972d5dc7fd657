package adclient;

/** Ads SDK stand-in: the service's init callback for a SettingManager; it keeps nothing. */
public final class InitStatusCallback {
    public InitStatusCallback(SettingManager manager) {
    }
}
