package settings;

/** Ads SDK stand-in: the settings module that the ad-rendering graph is built with. */
public final class SettingsModule {
}
