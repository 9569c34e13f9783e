package lib.shared.core.service.tracking.install;

import app.callback.ValueCallback;
import app.callback.VoidCallback;

import com.zennotor.app.data.trackInfo.TrackInfo;

/**
 * Adjust's install attribution. Reports a TrackInfo found, nothing, or an error.
 */
public interface InstallSource {
    void load(ValueCallback<TrackInfo> onFound, VoidCallback onNothing, ValueCallback<Exception> onError);
}
