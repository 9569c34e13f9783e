/*
 * Binds the shared event tracker to the mytracker storage branch, so each sent event is remembered
 * under its own key.
 */
package event.mytracker;

import app.storage.KeyValueStore;
import lib.shared.core.service.event.EventRegistry;
import event.tracking.BaseEventTracker;

import com.zennotor.app.data.Constant;
import com.zennotor.app.data.config.event.platformEvent.MyTrackerEvent;

public class MyTrackerEventTracker extends BaseEventTracker<MyTrackerEvent> {
    public MyTrackerEventTracker(KeyValueStore store, EventRegistry<MyTrackerEvent> eventSender) {
        super(store, eventSender);
    }

    @Override
    protected String buildPath(String key) {
        // For event name "purchase" this yields EVENT_PATH/mytracker/purchase.
        return Constant.EVENT_PATH + "/mytracker/" + key;
    }
}
