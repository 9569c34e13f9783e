/*
 * Asks Facebook for the deferred app link and reports its target URI as a TrackInfo with source
 * facebook, or reports nothing when there is no link.
 */
package lib.shared.core.service.tracking.fetch;

import android.os.Handler;
import android.os.Looper;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.source.context.ActivityContextSource;

import com.facebook.applinks.AppLinkData;
import com.zennotor.app.data.trackInfo.TrackInfo;

public class DefaultTrackInfoFetcher implements TrackInfoFetcher {

    private final ActivityContextSource contextSource;

    public DefaultTrackInfoFetcher(ActivityContextSource contextSource) {
        this.contextSource = contextSource;
    }

    /**
     * Facebook answers on its own thread; the answer is handed on on the main thread.
     */
    @Override
    public void load(ValueCallback<TrackInfo> onFound, VoidCallback onNothing, ValueCallback<Exception> onError) {
        // Created on the calling thread but bound to the main looper, whatever thread load is
        // called on.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            AppLinkData.fetchDeferredAppLinkData(contextSource.getContext(), data -> main.post(() -> {
                // No data, and data without a target URI, both count as nothing.
                if (data != null && data.getTargetUri() != null) {
                    onFound.accept(new TrackInfo("facebook", data.getTargetUri().toString()));
                } else {
                    onNothing.call();
                }
            }));
        } catch (RuntimeException e) {
            onError.accept(e);
        }
    }
}
