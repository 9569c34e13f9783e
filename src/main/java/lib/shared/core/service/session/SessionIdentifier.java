package lib.shared.core.service.session;

import android.content.Context;

import app.storage.KeyValueStore;
import app.storage.SharedPreferencesStore;

import java.util.UUID;

/**
 * One id per install: made on first use and kept in the shared store.
 */
public class SessionIdentifier implements IdentifierProvider {

    private final KeyValueStore store;

    public SessionIdentifier(Context context) {
        this.store = new SharedPreferencesStore(context);
    }

    @Override
    public String getId() {
        if (!store.contains("SESSION_ID")) {
            store.put("SESSION_ID", UUID.randomUUID().toString());
        }
        return store.get("SESSION_ID", String.class);
    }
}
