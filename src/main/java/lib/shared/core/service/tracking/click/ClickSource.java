package lib.shared.core.service.tracking.click;

import app.callback.ValueCallback;
import app.callback.VoidCallback;

import com.zennotor.app.data.trackInfo.TrackInfo;

/**
 * MyTracker's attribution deep link. Reports a TrackInfo found, nothing, or an error.
 */
public interface ClickSource {
    void load(ValueCallback<TrackInfo> onFound, VoidCallback onNothing, ValueCallback<Exception> onError);
}
