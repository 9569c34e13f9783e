package lib.shared.core.service.property;

import app.callback.ValueCallback;
import app.callback.VoidCallback;

/**
 * Sets one user property on a platform and reports success or the platform's error.
 */
public interface PropertyRegistry<T> {
    void send(T property, VoidCallback onSuccess, ValueCallback<Exception> onError);
}
