// Stand-in for me.goldze.mvvmhabit.utils.SPUtils (MVVMHabit fork, not served): the app's key-value
// settings, kept in one SharedPreferences file.
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils() {
        sp = Utils.getContext().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return new SPUtils();
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** The stored string, or "" when there is none. */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }
}
