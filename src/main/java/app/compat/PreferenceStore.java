package app.compat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file with an editor kept open on it.
 */
public final class PreferenceStore {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public final void putInt(int value, String key) {
        editor.putInt(key, value);
        editor.commit();
    }
}
