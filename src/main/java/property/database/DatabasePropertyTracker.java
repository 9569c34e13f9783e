/*
 * Binds the shared property tracker to the database storage branch, so each set property is
 * remembered under its own name.
 */
package property.database;

import app.storage.KeyValueStore;
import lib.shared.core.service.property.PropertyRegistry;
import property.tracking.BasePropertyTracker;

import com.zennotor.app.data.Constant;
import com.zennotor.app.data.config.property.platformProperty.DatabaseProperty;

public class DatabasePropertyTracker extends BasePropertyTracker<DatabaseProperty> {
    public DatabasePropertyTracker(KeyValueStore store, PropertyRegistry<DatabaseProperty> propertySender) {
        super(store, propertySender);
    }

    @Override
    protected String buildPath(String key) {
        // For property name "premium" this yields PROPERTY_PATH/database/premium.
        return Constant.PROPERTY_PATH + "/database/" + key;
    }
}
