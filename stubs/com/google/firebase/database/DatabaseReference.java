package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Stand-in: one path in the FirebaseDatabase stand-in's tree.
 */
public class DatabaseReference {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    private static long lastPushKey;
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /**
     * A child under a new key; later keys sort after earlier ones.
     */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            lastPushKey = Math.max(lastPushKey + 1, System.currentTimeMillis());
            return child(String.format("%015d", lastPushKey));
        }
    }

    public void setValue(Object value, CompletionListener listener) {
        DatabaseError error = null;
        synchronized (database) {
            String[] names = path.split("/");
            JsonObject parent = database.root;
            for (int i = 0; i < names.length - 1; i++) {
                if (!parent.has(names[i]) || !parent.get(names[i]).isJsonObject()) {
                    parent.add(names[i], new JsonObject());
                }
                parent = parent.getAsJsonObject(names[i]);
            }
            parent.add(names[names.length - 1], new Gson().toJsonTree(value));
            try {
                database.save();
            } catch (IOException e) {
                error = DatabaseError.fromException(e);
            }
        }
        listener.onComplete(error, this);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement value;
        synchronized (database) {
            value = database.root;
            for (String name : path.split("/")) {
                value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(name) : null;
            }
        }
        listener.onDataChange(new DataSnapshot(getKey(), value));
    }
}
