/*
 * Stores one value in SharedPreferences, choosing the typed editor call from the value's runtime
 * class.
 */
package prefs;

import android.content.SharedPreferences;

/** Writes values into SharedPreferences by their type. */
public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null value removes the key rather than storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its text, e.g. a Double 1.5 becomes the String "1.5" and
            // reads back only as a String.
            editor.putString(key, value.toString());
        }
        // Each put makes its own edit; apply updates memory at once and writes to disk in the
        // background.
        editor.apply();
    }
}
