/*
 * Sends one event to AppMetrica, reporting a RuntimeException from the SDK to onError and
 * otherwise calling onSuccess.
 */
package lib.shared.core.service.event.appmetrica;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.event.EventRegistry;

import com.yandex.metrica.YandexMetrica;
import com.zennotor.app.data.config.event.platformEvent.AppMetricaEvent;

import java.util.HashMap;

/**
 * Reports the event to AppMetrica with its parameters.
 */
public class AppMetricaEventRegistry implements EventRegistry<AppMetricaEvent> {
    @Override
    public void send(AppMetricaEvent event, VoidCallback onSuccess, ValueCallback<Exception> onError, String... params) {
        try {
            // The parameters are copied into a new HashMap so that their type fits reportEvent,
            // which takes a map with Object values.
            YandexMetrica.reportEvent(event.name, new HashMap<>(EventRegistry.parametersOf(event, params)));
        } catch (RuntimeException e) {
            onError.accept(e);
            return;
        }
        // Called after the try, so an exception thrown by onSuccess is not reported as a failed
        // send.
        onSuccess.call();
    }
}
