/*
 * Provides static helpers that read and write single values in one private SharedPreferences file,
 * named the same in every method. Each save goes through an editor and commit. Each load returns a
 * fixed or caller-given default when the key is missing.
 */
package com.weltevio.mybaby.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * Интерфейс доступа к файлу настроек.
 *
 */
public final class Prefs {
    public static void saveString(final Context c,
                                  final String sharedPrefsKey,
                                  final String value) {

        // The framework caches SharedPreferences per file name, so fetching it on every call does
        // not reread the file.
        final SharedPreferences pref = c.getSharedPreferences(
                "preferences_my_baby_default_model",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();

        editor.putString(sharedPrefsKey, value);

        // commit writes to disk before returning, which blocks the calling thread; its boolean
        // result is ignored.
        editor.commit();
    }

    public static String loadString(final Context c, final String id) {
        final SharedPreferences pref = c.getSharedPreferences(
                "preferences_my_baby_default_model",
                Context.MODE_PRIVATE);
        // A missing key yields an empty string rather than null.
        return pref.getString(id, "");
    }

    public static int loadInt(final Context c,
                              final String id,
                              final int defValue) {
        final SharedPreferences pref = c.getSharedPreferences(
                "preferences_my_baby_default_model",
                Context.MODE_PRIVATE);
        // Reading a key that was stored with another type throws ClassCastException.
        return pref.getInt(id, defValue);
    }

    public static void saveInt(final Context c,
                               final String sharedPrefsKey,
                               final int value) {

        final SharedPreferences pref = c.getSharedPreferences(
                "preferences_my_baby_default_model",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();

        // Every save commits on its own, so a caller saving several keys makes one disk write per
        // key.
        editor.putInt(sharedPrefsKey, value);

        editor.commit();
    }

    public static void saveBoolean(final Context c,
                                   final String sharedPrefsKey,
                                   final boolean value) {

        final SharedPreferences pref = c.getSharedPreferences(
                "preferences_my_baby_default_model",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean(sharedPrefsKey, value);

        editor.commit();
    }

    public static boolean loadBoolean(final Context c, final String id) {
        final SharedPreferences pref = c.getSharedPreferences(
                "preferences_my_baby_default_model",
                Context.MODE_PRIVATE);
        // A missing key reads as false.
        return pref.getBoolean(id, false);
    }

    public static int loadIntOrOne(final Context c, final String id) {
        final SharedPreferences pref = c.getSharedPreferences(
                "preferences_my_baby_default_model",
                Context.MODE_PRIVATE);
        // Same as loadInt with a default of 1; LevelRules relies on this for the level and
        // progress keys.
        return pref.getInt(id, 1);
    }
}
