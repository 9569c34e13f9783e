/*
 * Sends a platform property through its registry at most once per stored path: after a successful
 * send the property's value is stored under buildPath(name), and later calls find it and succeed
 * without sending.
 */
package property.tracking;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import app.storage.KeyValueStore;
import lib.shared.core.service.property.PropertyRegistry;

import com.zennotor.app.data.config.property.platformProperty.PlatformProperty;

public abstract class BasePropertyTracker<T extends PlatformProperty> {
    private KeyValueStore storage;
    private PropertyRegistry<T> sender;

    public BasePropertyTracker(KeyValueStore storage, PropertyRegistry<T> sender) {
        this.storage = storage;
        this.sender = sender;
    }

    protected abstract String buildPath(String propName);

    public void setProperty(T property, VoidCallback onSuccess, ValueCallback<Exception> onError) {
        // Already set once: skip sending again
        if (storage.contains(buildPath(property.name))) {
                // A skipped send still reports success, so callers cannot tell it apart from a
                // real send.
                onSuccess.call();
            return;
        }
        sender.send(property, () -> {
            storage.put(buildPath(property.name), property.value);
            onSuccess.call();
        }, onError);
    }
}
