/*
 * Stores each event as a new database entry holding its name and its parameters, grouped under the
 * id from the IdentifierProvider. The write's outcome reaches the given callbacks through
 * DatabaseWriter.
 */
package lib.shared.core.service.event.database;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.database.DatabaseWriter;
import lib.shared.core.service.event.EventRegistry;
import lib.shared.core.service.session.IdentifierProvider;

import com.google.firebase.database.FirebaseDatabase;
import com.zennotor.app.data.config.event.platformEvent.DatabaseEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the event, with its parameters, under "events/{session id}" in the database.
 */
public class DatabaseEventRegistry implements EventRegistry<DatabaseEvent> {

    /**
     * Asked for the id on every send; with SessionIdentifier that id is the same for every send of
     * one install.
     */
    private final IdentifierProvider identifierProvider;

    public DatabaseEventRegistry(IdentifierProvider identifierProvider) {
        this.identifierProvider = identifierProvider;
    }

    @Override
    public void send(DatabaseEvent event, VoidCallback onSuccess, ValueCallback<Exception> onError, String... params) {
        Map<String, Object> value = new HashMap<>();
        value.put("name", event.name);
        value.put("parameters", EventRegistry.parametersOf(event, params));
        // push() adds a child with a generated key, so two sends of the same event make two
        // entries rather than one overwriting the other.
        DatabaseWriter.write(FirebaseDatabase.getInstance().getReference("events").child(identifierProvider.getId()).push(),
                value, onSuccess, onError);
    }
}
