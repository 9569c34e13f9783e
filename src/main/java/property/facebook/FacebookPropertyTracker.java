/*
 * Binds the shared property tracker to the facebook storage branch, so each set property is
 * remembered under its own name.
 */
package property.facebook;

import app.storage.KeyValueStore;
import lib.shared.core.service.property.PropertyRegistry;
import property.tracking.BasePropertyTracker;

import com.zennotor.app.data.Constant;
import com.zennotor.app.data.config.property.platformProperty.FacebookProperty;

public class FacebookPropertyTracker extends BasePropertyTracker<FacebookProperty> {
    public FacebookPropertyTracker(KeyValueStore store, PropertyRegistry<FacebookProperty> propertySender) {
        super(store, propertySender);
    }

    @Override
    protected String buildPath(String key) {
        // For property name "premium" this yields PROPERTY_PATH/facebook/premium.
        return Constant.PROPERTY_PATH + "/facebook/" + key;
    }
}
