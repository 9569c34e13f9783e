package lib.shared.core.service.property.database;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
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
        FirebaseDatabase.getInstance().getReference("properties").child(identifierProvider.getId()).child(property.name)
                .setValue(property.value, (error, ref) -> {
                    if (error == null) {
                        onSuccess.call();
                    } else {
                        onError.accept(error.toException());
                    }
                });
    }
}
