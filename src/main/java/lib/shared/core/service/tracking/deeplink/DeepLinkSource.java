package lib.shared.core.service.tracking.deeplink;

import app.callback.ValueCallback;
import app.callback.VoidCallback;

import com.zennotor.app.data.trackInfo.TrackInfo;

/**
 * AppMetrica's deferred deep link. Reports a TrackInfo found, nothing, or an error.
 */
public interface DeepLinkSource {
    void load(ValueCallback<TrackInfo> onFound, VoidCallback onNothing, ValueCallback<Exception> onError);
}
