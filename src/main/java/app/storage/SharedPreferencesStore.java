package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zennotor.app.data.Constant;

import java.lang.reflect.Type;

public class SharedPreferencesStore implements KeyValueStore {

    private SharedPreferences preferences;

    public SharedPreferencesStore(Context context) {
        // Every value shares one private preferences file, so keys must be unique across all
        // callers.
        preferences = context.getSharedPreferences(Constant.SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    // Values are stored as JSON strings
    @Override
    public <T> void put(String key, T value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, new Gson().toJson(value));
        // apply writes to disk in the background; contains and get see the new value at once.
        editor.apply();
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public <T> T get(String key, Type type) {
        // A missing key yields an empty string, so callers check contains first.
        String json = preferences.getString(key, "");
        return new Gson().fromJson(json, type);
    }
}
