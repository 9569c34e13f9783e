/*
 * Writes one property value into the database under the id from the IdentifierProvider, with the
 * property's name as the last key. The write's outcome reaches the callbacks through
 * DatabaseWriter.
 */
package lib.shared.core.service.property.database;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.database.DatabaseWriter;
import lib.shared.core.service.property.PropertyRegistry;
import lib.shared.core.service.session.IdentifierProvider;

import com.google.firebase.database.FirebaseDatabase;
import com.zennotor.app.data.config.property.platformProperty.DatabaseProperty;

/**
 * Writes the property to "properties/{session id}/{name}" in the database.
 */
public class DatabasePropertyRegistry implements PropertyRegistry<DatabaseProperty> {

    private final IdentifierProvider identifierProvider;

    public DatabasePropertyRegistry(IdentifierProvider identifierProvider) {
        this.identifierProvider = identifierProvider;
    }

    @Override
    public void send(DatabaseProperty property, VoidCallback onSuccess, ValueCallback<Exception> onError) {
        // The name is a fixed key, not a pushed entry, so sending the same name again for the same
        // id targets the same node; for example, the names age and city give properties/{id}/age
        // and properties/{id}/city.
        DatabaseWriter.write(FirebaseDatabase.getInstance().getReference("properties").child(identifierProvider.getId()).child(property.name),
                property.value, onSuccess, onError);
    }
}
