// Stand-in for Tencent MMKV: the served AAR holds only Android native libraries, which a desktop JVM
// (the Robolectric host) can't load. It keeps each MMKV id in the platform's SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context context;
    private final String name;

    private MMKV(String name) {
        this.name = name;
    }

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /**
     * This stub ignores mode, while MMKV uses it to choose single- or multi-process access to the
     * file.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV("mmkv_" + mmapID);
    }

    /** The store of the context given to the latest initialize call. */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs().edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return prefs().getFloat(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public double decodeDouble(String key, double defaultValue) {
        return prefs().contains(key)
                ? Double.longBitsToDouble(prefs().getLong(key, 0L)) : defaultValue;
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).commit();
    }

    public void removeValuesForKeys(String[] keys) {
        Editor editor = prefs().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    /** Values live in SharedPreferences, which keeps no separate memory cache to drop. */
    public void clearMemoryCache() {
    }

    /**
     * This stub returns the stored map. MMKV's getAll throws UnsupportedOperationException and
     * points callers to allKeys.
     */
    @Override public Map<String, ?> getAll() { return prefs().getAll(); }
    @Override public String getString(String key, String defValue) { return prefs().getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs().getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs().getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs().getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs().getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs().getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs().contains(key); }
    /**
     * This stub returns a platform editor whose changes land only on apply or commit. MMKV's edit
     * returns the MMKV itself, whose put calls write at once.
     */
    @Override public Editor edit() { return prefs().edit(); }
    /**
     * This stub hands both listener calls to SharedPreferences. MMKV throws
     * UnsupportedOperationException for them.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs().registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs().unregisterOnSharedPreferenceChangeListener(l); }
}
