/*
 * Binds the shared event tracker to the facebook storage branch, so each sent event is remembered
 * under its own key.
 */
package event.facebook;

import app.storage.KeyValueStore;
import lib.shared.core.service.event.EventRegistry;
import event.tracking.BaseEventTracker;

import com.zennotor.app.data.Constant;
import com.zennotor.app.data.config.event.platformEvent.FacebookEvent;

public class FacebookEventTracker extends BaseEventTracker<FacebookEvent> {
    public FacebookEventTracker(KeyValueStore store, EventRegistry<FacebookEvent> eventSender) {
        super(store, eventSender);
    }

    @Override
    protected String buildPath(String key) {
        // For event name "purchase" this yields EVENT_PATH/facebook/purchase.
        return Constant.EVENT_PATH + "/facebook/" + key;
    }
}
