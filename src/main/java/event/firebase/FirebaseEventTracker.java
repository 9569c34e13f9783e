/*
 * Binds the shared event tracker to the firebase storage branch, so each sent event is remembered
 * under its own key.
 */
package event.firebase;

import app.storage.KeyValueStore;
import lib.shared.core.service.event.EventRegistry;
import event.tracking.BaseEventTracker;

import com.zennotor.app.data.Constant;
import com.zennotor.app.data.config.event.platformEvent.FirebaseEvent;

public class FirebaseEventTracker extends BaseEventTracker<FirebaseEvent> {
    public FirebaseEventTracker(KeyValueStore store, EventRegistry<FirebaseEvent> eventSender) {
        super(store, eventSender);
    }

    @Override
    protected String buildPath(String key) {
        // For event name "purchase" this yields EVENT_PATH/firebase/purchase.
        return Constant.EVENT_PATH + "/firebase/" + key;
    }
}
