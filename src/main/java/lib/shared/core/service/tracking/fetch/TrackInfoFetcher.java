package lib.shared.core.service.tracking.fetch;

import app.callback.ValueCallback;
import app.callback.VoidCallback;

import com.zennotor.app.data.trackInfo.TrackInfo;

/**
 * Facebook's deferred app link. Reports a TrackInfo found, nothing, or an error.
 */
public interface TrackInfoFetcher {
    void load(ValueCallback<TrackInfo> onFound, VoidCallback onNothing, ValueCallback<Exception> onError);
}
