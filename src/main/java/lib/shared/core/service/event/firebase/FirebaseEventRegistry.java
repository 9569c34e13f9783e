/*
 * Logs one event to Firebase Analytics, reporting a RuntimeException from the SDK to onError and
 * otherwise calling onSuccess. It also holds bundleOf, the map-to-Bundle step it shares with
 * FacebookEventRegistry.
 */
package lib.shared.core.service.event.firebase;

import android.content.Context;
import android.os.Bundle;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.event.EventRegistry;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zennotor.app.data.config.event.platformEvent.FirebaseEvent;

import java.util.Map;

/**
 * Logs the event to Firebase Analytics with its parameters.
 */
public class FirebaseEventRegistry implements EventRegistry<FirebaseEvent> {

    private final Context context;

    public FirebaseEventRegistry(Context context) {
        this.context = context;
    }

    @Override
    public void send(FirebaseEvent event, VoidCallback onSuccess, ValueCallback<Exception> onError, String... params) {
        try {
            FirebaseAnalytics.getInstance(context).logEvent(event.name, bundleOf(EventRegistry.parametersOf(event, params)));
        } catch (RuntimeException e) {
            onError.accept(e);
            return;
        }
        // Called after the try, so an exception from onSuccess is not taken for a failed send.
        onSuccess.call();
    }

    /**
     * Also used by FacebookEventRegistry, whose events take a Bundle too.
     */
    public static Bundle bundleOf(Map<String, String> parameters) {
        // Every value goes in with putString, as a string, and an empty map gives an empty Bundle;
        // for example {item=book, price=5} becomes a Bundle holding the strings item=book and
        // price=5.
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            bundle.putString(parameter.getKey(), parameter.getValue());
        }
        return bundle;
    }
}
