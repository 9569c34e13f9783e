/*
 * Logs one event through a Facebook AppEventsLogger, with its parameters turned into a Bundle by
 * FirebaseEventRegistry.bundleOf, so a change there also changes what reaches Facebook.
 */
package lib.shared.core.service.event.facebook;

import android.content.Context;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.event.EventRegistry;

import com.facebook.appevents.AppEventsLogger;
import com.zennotor.app.data.config.event.platformEvent.FacebookEvent;

import static lib.shared.core.service.event.firebase.FirebaseEventRegistry.bundleOf;

/**
 * Logs the event as a Facebook app event with its parameters.
 */
public class FacebookEventRegistry implements EventRegistry<FacebookEvent> {

    private final Context context;

    public FacebookEventRegistry(Context context) {
        this.context = context;
    }

    @Override
    public void send(FacebookEvent event, VoidCallback onSuccess, ValueCallback<Exception> onError, String... params) {
        try {
            // A new logger is made from the stored context on each send.
            AppEventsLogger.newLogger(context).logEvent(event.name, bundleOf(EventRegistry.parametersOf(event, params)));
        } catch (RuntimeException e) {
            onError.accept(e);
            return;
        }
        // Called after the try, so an exception thrown by onSuccess is not handed to onError.
        onSuccess.call();
    }
}
