/*
 * Tracks one event with MyTracker, passing the parameter map to it as it is; a RuntimeException
 * goes to onError, otherwise onSuccess runs.
 */
package lib.shared.core.service.event.mytracker;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.event.EventRegistry;

import com.my.tracker.MyTracker;
import com.zennotor.app.data.config.event.platformEvent.MyTrackerEvent;

/**
 * Tracks the event in MyTracker with its parameters.
 */
public class MyTrackerEventRegistry implements EventRegistry<MyTrackerEvent> {
    @Override
    public void send(MyTrackerEvent event, VoidCallback onSuccess, ValueCallback<Exception> onError, String... params) {
        try {
            MyTracker.trackEvent(event.name, EventRegistry.parametersOf(event, params));
        } catch (RuntimeException e) {
            onError.accept(e);
            return;
        }
        // Kept out of the try so that a throw from onSuccess is not taken for a failed track.
        onSuccess.call();
    }
}
