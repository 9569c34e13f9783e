package lib.shared.core.service.event.adjust;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.event.EventRegistry;

import com.adjust.sdk.Adjust;
import com.zennotor.app.data.config.event.platformEvent.AdjustEvent;

import java.util.Map;

/**
 * Tracks the event in Adjust; its name is the Adjust event token and its parameters go as
 * callback parameters.
 */
public class AdjustEventRegistry implements EventRegistry<AdjustEvent> {
    @Override
    public void send(AdjustEvent event, VoidCallback onSuccess, ValueCallback<Exception> onError, String... params) {
        try {
            com.adjust.sdk.AdjustEvent adjustEvent = new com.adjust.sdk.AdjustEvent(event.name);
            for (Map.Entry<String, String> parameter : EventRegistry.parametersOf(event, params).entrySet()) {
                adjustEvent.addCallbackParameter(parameter.getKey(), parameter.getValue());
            }
            Adjust.trackEvent(adjustEvent);
        } catch (RuntimeException e) {
            onError.accept(e);
            return;
        }
        onSuccess.call();
    }
}
