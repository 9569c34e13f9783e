/*
 * Binds the shared property tracker to the firebase storage branch, so each set property is
 * remembered under its own name.
 */
package property.firebase;

import app.storage.KeyValueStore;
import lib.shared.core.service.property.PropertyRegistry;
import property.tracking.BasePropertyTracker;

import com.zennotor.app.data.Constant;
import com.zennotor.app.data.config.property.platformProperty.FirebaseProperty;

public class FirebasePropertyTracker extends BasePropertyTracker<FirebaseProperty> {
    public FirebasePropertyTracker(KeyValueStore store, PropertyRegistry<FirebaseProperty> propertySender) {
        super(store, propertySender);
    }

    @Override
    protected String buildPath(String key) {
        // For property name "premium" this yields PROPERTY_PATH/firebase/premium.
        return Constant.PROPERTY_PATH + "/firebase/" + key;
    }
}
