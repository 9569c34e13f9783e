package app.tracking;

import app.events.EventHandler;
import lib.shared.core.service.session.IdentifierProvider;
import lib.shared.core.service.logging.EventLogger;
import lib.shared.core.service.event.EventRegistry;
import lib.shared.core.service.property.PropertyRegistry;
import app.storage.KeyValueStore;

import com.zennotor.app.data.config.callback.Callback;
import com.zennotor.app.data.config.event.Event;
import com.zennotor.app.data.config.event.platformEvent.AdjustEvent;
import com.zennotor.app.data.config.event.platformEvent.AppMetricaEvent;
import com.zennotor.app.data.config.event.platformEvent.DatabaseEvent;
import com.zennotor.app.data.config.event.platformEvent.FacebookEvent;
import com.zennotor.app.data.config.event.platformEvent.FirebaseEvent;
import com.zennotor.app.data.config.event.platformEvent.MyTrackerEvent;
import com.zennotor.app.data.config.property.Property;
import com.zennotor.app.data.config.property.platformProperty.DatabaseProperty;
import com.zennotor.app.data.config.property.platformProperty.FacebookProperty;
import com.zennotor.app.data.config.property.platformProperty.FirebaseProperty;
import property.manager.PropertyManager;

/**
 * Turns a named callback into an event and a property update, passing the work to EventHandler and
 * PropertyManager.
 */
public class EventRouter {

    private final PropertyManager propertyProcessor;
    private final EventHandler eventProcessor;


    /**
     * Both processors share the same identifier provider, store and logger.
     */
    public EventRouter(
            final IdentifierProvider identifierProvider,
            final KeyValueStore keyValueStore,
            final EventLogger logger,
            final PropertyRegistry<FirebaseProperty> firebaseProperties,
            final PropertyRegistry<FacebookProperty> facebookProperties,
            final PropertyRegistry<DatabaseProperty> databaseProperties,
            final EventRegistry<AdjustEvent> adjustEvents,
            final EventRegistry<FirebaseEvent> firebaseEvents,
            final EventRegistry<FacebookEvent> facebookEvents,
            final EventRegistry<DatabaseEvent> databaseEvents,
            final EventRegistry<AppMetricaEvent> appMetricaEvents,
            final EventRegistry<MyTrackerEvent> mytrackerEvents
    ) {
        this.eventProcessor = new EventHandler(
                identifierProvider,
                keyValueStore,
                logger,
                adjustEvents,
                firebaseEvents,
                facebookEvents,
                databaseEvents,
                appMetricaEvents,
                mytrackerEvents
        );

        this.propertyProcessor = new PropertyManager(
                identifierProvider,
                keyValueStore,
                logger,
                firebaseProperties,
                facebookProperties,
                databaseProperties
        );
    }


    /**
     * Linear search in which the first match wins; null when none matches. Entries and their names
     * must be non-null.
     */
    private Callback findCallback(Callback[] callbacks, String name) {
        for (Callback callback : callbacks) {
            if (callback.name.equals(name)) return callback;
        }
        return null;
    }


    /**
     * A null callback is ignored. The event is tracked before the property is sent, and either
     * half is skipped when its name is null.
     */
    public void handleCallback(Callback callback, Property[] properties, Event[] events, String... params) {
        if (callback != null) {
            if (callback.eventName != null) eventProcessor.trackNamedEvent(callback.eventName, events, params);
            if (callback.propertyName != null) propertyProcessor.sendPropertyByName(callback.propertyName, properties);
        }
    }


    /**
     * A null callbacks array or an unknown name does nothing. params reach only the event, never
     * the property.
     */
    public void handleNamedCallback(String name, Callback[] callbacks, Property[] properties, Event[] events, String... params) {
        if (callbacks != null) {
            Callback callback = findCallback(callbacks, name);
            if (callback != null) handleCallback(callback, properties, events, params);
        }
    }
}
