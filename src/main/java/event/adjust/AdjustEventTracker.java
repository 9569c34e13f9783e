package event.adjust;

import app.storage.KeyValueStore;
import lib.shared.core.service.event.EventRegistry;
import event.tracking.BaseEventTracker;

import com.zennotor.app.data.config.event.platformEvent.AAdjustEvent;

public class AdjustEventTracker extends BaseEventTracker<AAdjustEvent> {
    public AdjustEventTracker(KeyValueStore store, EventRegistry<AAdjustEvent> eventSender) {
        super(store, eventSender);
    }

    @Override
    protected String contains(String key) {
        // Example: event "purchase" maps to "EVENT_PATH/adjust/purchase", kept apart from other
        // platforms' keys.
        return "EVENT_PATH/adjust/" + key;
    }
}
