package com.zennotor.app.module.main.component.trigger;

import app.storage.KeyValueStore;
import app.tracking.EventRouter;
import lib.shared.core.service.event.EventRegistry;
import lib.shared.core.service.logging.EventLogger;
import lib.shared.core.service.property.PropertyRegistry;
import lib.shared.core.service.session.IdentifierProvider;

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
import com.zennotor.app.data.config.triggers.Triggers;
import com.zennotor.app.module.main.MainView;

/**
 * Fires the configured callbacks when their triggers happen in the web view.
 */
public class TriggerManager {

    private final MainView view;
    private final IdentifierProvider identifierProvider;
    private final KeyValueStore store;
    private final EventLogger logger;
    private final PropertyRegistry<FirebaseProperty> firebaseProperties;
    private final PropertyRegistry<FacebookProperty> facebookProperties;
    private final PropertyRegistry<DatabaseProperty> databaseProperties;
    private final EventRegistry<AdjustEvent> adjustEvents;
    private final EventRegistry<FirebaseEvent> firebaseEvents;
    private final EventRegistry<FacebookEvent> facebookEvents;
    private final EventRegistry<DatabaseEvent> databaseEvents;
    private final EventRegistry<AppMetricaEvent> appMetricaEvents;
    private final EventRegistry<MyTrackerEvent> myTrackerEvents;

    public TriggerManager(MainView view,
                          IdentifierProvider identifierProvider,
                          KeyValueStore store,
                          EventLogger logger,
                          PropertyRegistry<FirebaseProperty> firebaseProperties,
                          PropertyRegistry<FacebookProperty> facebookProperties,
                          PropertyRegistry<DatabaseProperty> databaseProperties,
                          EventRegistry<AdjustEvent> adjustEvents,
                          EventRegistry<FirebaseEvent> firebaseEvents,
                          EventRegistry<FacebookEvent> facebookEvents,
                          EventRegistry<DatabaseEvent> databaseEvents,
                          EventRegistry<AppMetricaEvent> appMetricaEvents,
                          EventRegistry<MyTrackerEvent> myTrackerEvents) {
        this.view = view;
        this.identifierProvider = identifierProvider;
        this.store = store;
        this.logger = logger;
        this.firebaseProperties = firebaseProperties;
        this.facebookProperties = facebookProperties;
        this.databaseProperties = databaseProperties;
        this.adjustEvents = adjustEvents;
        this.firebaseEvents = firebaseEvents;
        this.facebookEvents = facebookEvents;
        this.databaseEvents = databaseEvents;
        this.appMetricaEvents = appMetricaEvents;
        this.myTrackerEvents = myTrackerEvents;
    }

    public void start(Triggers triggers, Callback[] callbacks, Property[] properties, Event[] events) {
        EventRouter router = new EventRouter(identifierProvider, store, logger,
                firebaseProperties, facebookProperties, databaseProperties,
                adjustEvents, firebaseEvents, facebookEvents, databaseEvents, appMetricaEvents, myTrackerEvents);
        if (triggers.onPageFinished != null) {
            view.setPageListener(url -> router.handleNamedCallback(triggers.onPageFinished, callbacks, properties, events,
                    url, view.getPageTitle()));
        }
        if (triggers.onJavascriptCall != null) {
            view.setWebEventHandler(() -> {
                if (triggers.valueScript == null) {
                    router.handleNamedCallback(triggers.onJavascriptCall, callbacks, properties, events);
                } else {
                    view.requestValue(triggers.valueScript, value ->
                            router.handleNamedCallback(triggers.onJavascriptCall, callbacks, properties, events, value));
                }
            });
        }
    }
}
