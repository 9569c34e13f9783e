package lib.shared.core.service.event.adjust;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.event.EventRegistry;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.zennotor.app.data.config.event.platformEvent.AAdjustEvent;

import java.util.Map;

/**
 * Tracks the event in Adjust; its name is the Adjust event token and its parameters go as
 * callback parameters.
 */
public class AAdjustEventRegistry implements EventRegistry<AAdjustEvent> {
    @Override
    public void send(AAdjustEvent event, VoidCallback onSuccess, ValueCallback<Exception> onError, String... params) {
        try {
            AdjustEvent adjustEvent = new AdjustEvent(event.name);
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
