package inapp;

/**
 * Stand-in for in-app messaging's test-device helper: whether this device is a test device or a
 * fresh install (read from its settings), and how many fetches it has counted.
 */
public final class TestDeviceHelper {
    public final DeviceSettings settings;
    public boolean isTestDevice;
    public boolean isFreshInstall;
    public int fetchCount;

    public TestDeviceHelper(DeviceSettings settings) {
        this.settings = settings;
        this.isTestDevice = settings.getBoolean("test_device", false);
        this.isFreshInstall = settings.getBoolean("fresh_install", true);
    }
}
