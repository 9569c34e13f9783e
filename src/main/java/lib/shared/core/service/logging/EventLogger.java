package lib.shared.core.service.logging;

import app.callback.ValueCallback;
import app.callback.VoidCallback;

import com.zennotor.app.data.trackInfo.TrackInfo;

/**
 * The session log, kept under the session id.
 */
public interface EventLogger {

    void log(String id, String message);

    /**
     * onSuccess runs only once the token is written.
     */
    void logTokenOnce(String id, String token, VoidCallback onSuccess, ValueCallback<Exception> onError);

    /**
     * onSuccess runs only once the track info is written.
     */
    void logSourceOnce(String id, TrackInfo info, VoidCallback onSuccess, ValueCallback<Exception> onError);

    void logEvent(String id, String name);

    void logProperty(String id, String name);
}
