/*
 * Fans one Property out to up to three platform trackers (facebook, firebase, database), sending
 * each part only when it is non-null. A marker under PROPERTY_PATH/<name> makes sendProperty act
 * at most once per property name for the life of the storage, on top of each tracker's own
 * per-platform check. sendPropertyByName first looks the property up by name in an array the
 * caller supplies.
 */
package property.manager;

import app.storage.KeyValueStore;
import lib.shared.core.service.session.IdentifierProvider;
import lib.shared.core.service.logging.EventLogger;
import lib.shared.core.service.property.PropertyRegistry;
import property.database.DatabasePropertyTracker;
import property.facebook.FacebookPropertyTracker;
import property.firebase.FirebasePropertyTracker;

import com.zennotor.app.data.Constant;
import com.zennotor.app.data.config.property.Property;
import com.zennotor.app.data.config.property.platformProperty.DatabaseProperty;
import com.zennotor.app.data.config.property.platformProperty.FacebookProperty;
import com.zennotor.app.data.config.property.platformProperty.FirebaseProperty;

public class PropertyManager {
    private final KeyValueStore storage;
    private final IdentifierProvider identifierProvider;
    private final EventLogger logger;

    private final FirebasePropertyTracker firebaseTracker;
    private final FacebookPropertyTracker facebookTracker;
    private final DatabasePropertyTracker databaseTracker;

    public PropertyManager(IdentifierProvider identifierProvider, KeyValueStore storage, EventLogger logger, PropertyRegistry<FirebaseProperty> firebaseProperties, PropertyRegistry<FacebookProperty> facebookProperties, PropertyRegistry<DatabaseProperty> databaseProperties) {
        this.identifierProvider = identifierProvider;
        this.storage = storage;
        this.logger = logger;

        this.firebaseTracker = new FirebasePropertyTracker(storage, firebaseProperties);
        this.facebookTracker = new FacebookPropertyTracker(storage, facebookProperties);
        this.databaseTracker = new DatabasePropertyTracker(storage, databaseProperties);
    }

    /**
     * Linear scan returning the first match by name, or null when absent, which sendProperty then
     * ignores.
     */
    private Property findProperty(Property[] props, String targetName) {
        for (Property prop : props) {
            if (prop.name.equals(targetName)) {
                return prop;
            }
        }
        return null;
    }

    public void sendProperty(Property property) {
        if (property == null) return;

        String storageKey = Constant.PROPERTY_PATH + "/" + property.name;
        // Returns silently if the marker exists, so neither the logger nor any tracker is invoked
        // again.
        if (storage.contains(storageKey)) {
            return;
        }

        logger.logProperty(identifierProvider.getId(), property.name);

        // Tracker results are ignored here: both the success and the error callbacks are empty.
        if (property.facebookProperty != null) {
            this.facebookTracker.setProperty(property.facebookProperty, () -> {
            }, e -> {
            });
        }

        if (property.firebaseProperty != null) {
            this.firebaseTracker.setProperty(property.firebaseProperty, () -> {
            }, e -> {
            });
        }

        if (property.databaseProperty != null) {
            this.databaseTracker.setProperty(property.databaseProperty, () -> {
            }, e -> {
            });
        }

        // The marker is written as soon as the sends are started, without waiting for any tracker
        // callback; for "premium" the key is PROPERTY_PATH/premium with an empty value.
        storage.put(storageKey, "");
    }

    public void sendPropertyByName(String name, Property[] properties) {
        sendProperty(findProperty(properties, name));
    }
}
