package prefs;

import android.content.SharedPreferences;

/**
 * The app's preferences, kept in the "setting" SharedPreferences that the Application hands in.
 * Values are read and written by the type of the value (or default) given.
 */
public final class Prefs {

    /**
     * Must be set before any get or put, or those calls throw NullPointerException.
     */
    public static SharedPreferences preferences;

    private Prefs() {
    }

    /**
     * The default's runtime type picks the reader: get(0, k) reads an int and get(0L, k) reads a
     * long. A key stored as another type makes that getter throw ClassCastException. A null
     * default reads a String.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(T defaultValue, String key) {
        Object value;
        if (defaultValue instanceof Integer) {
            value = preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = preferences.getFloat(key, (Float) defaultValue);
        } else {
            value = preferences.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    /**
     * null and any type not listed go through putString. A non-null value that is not a String
     * fails the cast with ClassCastException.
     */
    public static <T> void put(T value, String key) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply() updates memory at once and writes to disk in the background, so a get right
        // after sees the new value.
        editor.apply();
    }

    /** Each opened post earns one point; the main screen offers to save them to the profile. */
    public static void markPostOpened() {
        // For example, 4 stored points become 5; the first open stores 1.
        put(get(0, "points") + 1, "points");
    }
}
