/*
 * Binds the shared event tracker to the adjust storage branch, so each sent event is remembered
 * under its own key.
 */
package event.adjust;

import app.storage.KeyValueStore;
import lib.shared.core.service.event.EventRegistry;
import event.tracking.BaseEventTracker;

import com.zennotor.app.data.Constant;
import com.zennotor.app.data.config.event.platformEvent.AdjustEvent;

public class AdjustEventTracker extends BaseEventTracker<AdjustEvent> {
    public AdjustEventTracker(KeyValueStore store, EventRegistry<AdjustEvent> eventSender) {
        super(store, eventSender);
    }

    @Override
    protected String buildPath(String key) {
        // For event name "purchase" this yields EVENT_PATH/adjust/purchase.
        return Constant.EVENT_PATH + "/adjust/" + key;
    }
}
