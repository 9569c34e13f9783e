/*
 * Binds the shared event tracker to the appmetrica storage branch, so each sent event is
 * remembered under its own key.
 */
package event.appmetrica;

import app.storage.KeyValueStore;
import lib.shared.core.service.event.EventRegistry;
import event.tracking.BaseEventTracker;

import com.zennotor.app.data.Constant;
import com.zennotor.app.data.config.event.platformEvent.AppMetricaEvent;

public class AppMetricaEventTracker extends BaseEventTracker<AppMetricaEvent> {
    public AppMetricaEventTracker(KeyValueStore store, EventRegistry<AppMetricaEvent> eventSender) {
        super(store, eventSender);
    }

    @Override
    protected String buildPath(String key) {
        // For event name "purchase" this yields EVENT_PATH/appmetrica/purchase.
        return Constant.EVENT_PATH + "/appmetrica/" + key;
    }
}
