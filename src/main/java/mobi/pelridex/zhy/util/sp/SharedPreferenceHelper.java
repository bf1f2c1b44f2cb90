/*
 * Wraps the private preferences file named by NAME. Each setter opens its own editor and commits a
 * single key. Several helper instances all read and write that same file.
 */
package mobi.pelridex.zhy.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's one preferences file. Absent keys read as "", 0 or false.
 */
public class SharedPreferenceHelper {
    private static final String NAME = "zhy";
    private SharedPreferences sp;

    public SharedPreferenceHelper(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getKeyStr(String key) {
        return sp.getString(key, "");
    }

    public int getKeyInt(String key) {
        return sp.getInt(key, 0);
    }

    public long getKeyLong(String key) {
        return sp.getLong(key, 0);
    }

    public boolean getKeyBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void setKeyStr(String key, String value) {
        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is dropped here, and each setter pays the write for its one key.
        sp.edit().putString(key, value).commit();
    }

    public void setKeyInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public void setKeyLong(String key, long value) {
        sp.edit().putLong(key, value).commit();
    }

    public void setKeyBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public void removeKey(String key) {
        sp.edit().remove(key).commit();
    }
}
