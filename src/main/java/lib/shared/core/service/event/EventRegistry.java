package lib.shared.core.service.event;

import app.callback.ValueCallback;
import app.callback.VoidCallback;

import com.zennotor.app.data.config.event.platformEvent.PlatformEvent;

import java.util.Map;

/**
 * Sends one platform event and reports success or the platform's error.
 */
public interface EventRegistry<T> {

    void send(T event, VoidCallback onSuccess, ValueCallback<Exception> onError, String... params);

    /**
     * The event's configured parameters, then the call's params as "param1", "param2" and on.
     */
    static Map<String, String> parametersOf(PlatformEvent event, String... params) {
        Map<String, String> parameters = event.getParametersAsString();
        for (int i = 0; i < params.length; i++) {
            parameters.put("param" + (i + 1), params[i]);
        }
        return parameters;
    }
}
