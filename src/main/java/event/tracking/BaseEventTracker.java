/*
 * Sends a platform event through its registry and, once the registry reports success, stores the
 * event's parameters under a subclass-chosen path keyed by event name. That stored key is what
 * lets a later call with checkExisting true skip the send.
 */
package event.tracking;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import app.storage.KeyValueStore;
import lib.shared.core.service.event.EventRegistry;

import com.zennotor.app.data.config.event.platformEvent.PlatformEvent;

public abstract class BaseEventTracker<T extends PlatformEvent> {
    private KeyValueStore storage;
    private EventRegistry<T> sender;

    public BaseEventTracker(KeyValueStore storage, EventRegistry<T> sender) {
        this.storage = storage;
        this.sender = sender;
    }

    protected abstract String buildPath(String base);

    /**
     * onSuccess runs either after a completed send or at once for a skipped one; onError and
     * params go straight to the registry.
     */
    public void trackEvent(T event, Boolean checkExisting, VoidCallback onSuccess, ValueCallback<Exception> onError, String... params) {
        if (checkExisting) {
            // Already sent once: skip sending again
            if (storage.contains(buildPath(event.name))) {
                onSuccess.call();
                return;
            }
                sender.send(event, () -> {
                    storage.put(buildPath(event.name), event.parameters);
                    onSuccess.call();

                }, onError, params);
            return;
        }
        // With checkExisting false the event is sent even if already recorded, and its stored
        // parameters are overwritten on success.
        sender.send(event, () -> {
            storage.put(buildPath(event.name), event.parameters);
            onSuccess.call();

        }, onError, params);
    }
}
