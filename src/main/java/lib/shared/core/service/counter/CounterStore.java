package lib.shared.core.service.counter;

import app.callback.ValueCallback;
import app.callback.VoidCallback;

import java.util.Set;

/**
 * The count of devices that got the modifiers, shared by all devices.
 */
public interface CounterStore {

    /**
     * Reports the ids of the devices counted so far.
     */
    void getCounted(ValueCallback<Set<String>> onCounted, ValueCallback<Exception> onError);

    /**
     * Counts the device; a device already counted stays counted once.
     */
    void count(String id, VoidCallback onSuccess, ValueCallback<Exception> onError);
}
