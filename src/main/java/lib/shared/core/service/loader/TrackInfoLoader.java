package lib.shared.core.service.loader;

import app.callback.ValueCallback;

import com.zennotor.app.data.config.Config;
import com.zennotor.app.data.trackInfo.TrackInfo;

/**
 * Gives the remote Config for a track info.
 */
public interface TrackInfoLoader {
    void load(TrackInfo info, ValueCallback<Config> onLoaded, ValueCallback<Exception> onError);
}
