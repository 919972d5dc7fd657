package adclient;

/** Ads SDK stand-in: the service's init callback for a SettingManager. */
public final class InitStatusCallback {
    public final SettingManager manager;

    public InitStatusCallback(SettingManager manager) {
        this.manager = manager;
    }
}
