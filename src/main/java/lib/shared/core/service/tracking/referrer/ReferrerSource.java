package lib.shared.core.service.tracking.referrer;

import app.callback.ValueCallback;
import app.callback.VoidCallback;

import com.zennotor.app.data.trackInfo.TrackInfo;

/**
 * The launch intent's data. Reports a TrackInfo found, nothing, or an error.
 */
public interface ReferrerSource {
    void load(ValueCallback<TrackInfo> onFound, VoidCallback onNothing, ValueCallback<Exception> onError);
}
