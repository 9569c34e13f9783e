package app.events;

import lib.shared.core.service.session.IdentifierProvider;
import lib.shared.core.service.logging.EventLogger;
import lib.shared.core.service.event.EventRegistry;
import app.storage.KeyValueStore;

import com.zennotor.app.data.Constant;
import com.zennotor.app.data.config.event.Event;
import com.zennotor.app.data.config.event.platformEvent.AdjustEvent;
import com.zennotor.app.data.config.event.platformEvent.AppMetricaEvent;
import com.zennotor.app.data.config.event.platformEvent.DatabaseEvent;
import com.zennotor.app.data.config.event.platformEvent.FacebookEvent;
import com.zennotor.app.data.config.event.platformEvent.FirebaseEvent;
import com.zennotor.app.data.config.event.platformEvent.MyTrackerEvent;
import event.adjust.AdjustEventTracker;
import event.appmetrica.AppMetricaEventTracker;
import event.database.DatabaseEventTracker;
import event.facebook.FacebookEventTracker;
import event.firebase.FirebaseEventTracker;
import event.mytracker.MyTrackerEventTracker;

/**
 * Sends one configured Event to every platform tracker whose sub-event is set, then records that
 * the event fired.
 */
public class EventHandler {

    private final EventLogger logger;
    private final KeyValueStore keyValueStore;
    private final IdentifierProvider identifierProvider;
    private final AdjustEventTracker adjustProcessor;
    private final FirebaseEventTracker firebaseProcessor;
    private final FacebookEventTracker facebookProcessor;
    private final DatabaseEventTracker databaseProcessor;
    private final AppMetricaEventTracker appMetricaProcessor;
    private final MyTrackerEventTracker myTrackerProcessor;


    /**
     * Every tracker shares the one store, and this class keeps it as well for the once marker.
     */
    public EventHandler(
            final IdentifierProvider identifierProvider,
            final KeyValueStore keyValueStore,
            final EventLogger logger,
            final EventRegistry<AdjustEvent> adjustEvents,
            final EventRegistry<FirebaseEvent> firebaseEvents,
            final EventRegistry<FacebookEvent> facebookEvents,
            final EventRegistry<DatabaseEvent> databaseEvents,
            final EventRegistry<AppMetricaEvent> appMetricaEvents,
            final EventRegistry<MyTrackerEvent> myTrackerEvents
    ) {
        this.adjustProcessor = new AdjustEventTracker(keyValueStore, adjustEvents);
        this.facebookProcessor = new FacebookEventTracker(keyValueStore, facebookEvents);
        this.firebaseProcessor = new FirebaseEventTracker(keyValueStore, firebaseEvents);
        this.databaseProcessor = new DatabaseEventTracker(keyValueStore, databaseEvents);
        this.appMetricaProcessor = new AppMetricaEventTracker(keyValueStore, appMetricaEvents);
        this.myTrackerProcessor = new MyTrackerEventTracker(keyValueStore, myTrackerEvents);
        this.identifierProvider = identifierProvider;
        this.keyValueStore = keyValueStore;
        this.logger = logger;
    }


    /**
     * Returns the first event with a matching name, or null, which trackEvent treats as a no-op.
     * The array, its entries and their names must be non-null.
     */
    private Event findEvent(Event[] events, String name) {
        for (Event c : events) {
            if (c.name.equals(name)) return c;
        }
        return null;
    }


    /**
     * A null event does nothing. Otherwise each non-null platform event gets the same params, with
     * empty success and error callbacks.
     */
    public void trackEvent(Event event, String... params) {
        if (event != null) {
            // One-time events are skipped once they have been recorded
            if (event.once != null && event.once && keyValueStore.contains(Constant.EVENT_PATH + "/" + event.name)) {
                return;
            }
            // Logged once per call, before any platform tracker runs, and only when the event was
            // not skipped.
            logger.logEvent(identifierProvider.getId(), event.name);
            // A null once flag is passed to each tracker as false.
            if (event.facebookEvent != null)
                facebookProcessor.trackEvent(event.facebookEvent, event.once != null ? event.once : false,
                        () -> {
                        },
                        error -> {
                        },
                        params);

            if (event.firebaseEvent != null)
                firebaseProcessor.trackEvent(event.firebaseEvent, event.once != null ? event.once : false,
                        () -> {
                        },
                        error -> {
                        },
                        params);

            if (event.adjustEvent != null)
                adjustProcessor.trackEvent(event.adjustEvent, event.once != null ? event.once : false,
                        () -> {
                        },
                        error -> {
                        },
                        params);

            if (event.databaseEvent != null)
                databaseProcessor.trackEvent(event.databaseEvent, event.once != null ? event.once : false,
                        () -> {
                        },
                        error -> {
                        },
                        params);

            if (event.appmetricaEvent != null)
                appMetricaProcessor.trackEvent(event.appmetricaEvent, event.once != null ? event.once : false,
                        () -> {
                        },
                        error -> {
                        },
                        params);

            if (event.mytrackerEvent != null)
                myTrackerProcessor.trackEvent(event.mytrackerEvent, event.once != null ? event.once : false,
                        () -> {
                        },
                        error -> {
                        },
                        params);

            // The marker is written after every tracked event, not only one-time ones. Only its
            // presence is checked, so the value is left empty.
            keyValueStore.put(Constant.EVENT_PATH + "/" + event.name, "");
        }
    }


    /**
     * An unknown name resolves to null and is ignored without error.
     */
    public void trackNamedEvent(String name, Event[] events, String... params) {
        trackEvent(findEvent(events, name), params);
    }
}
