/*
 * Binds the shared event tracker to the database storage branch, so each sent event is remembered
 * under its own key.
 */
package event.database;

import app.storage.KeyValueStore;
import lib.shared.core.service.event.EventRegistry;
import event.tracking.BaseEventTracker;

import com.zennotor.app.data.Constant;
import com.zennotor.app.data.config.event.platformEvent.DatabaseEvent;

public class DatabaseEventTracker extends BaseEventTracker<DatabaseEvent> {
    public DatabaseEventTracker(KeyValueStore store, EventRegistry<DatabaseEvent> eventSender) {
        super(store, eventSender);
    }

    @Override
    protected String buildPath(String key) {
        // For event name "purchase" this yields EVENT_PATH/database/purchase.
        return Constant.EVENT_PATH + "/database/" + key;
    }
}
