/*
 * Reports the launch intent's data URI as a TrackInfo with source intent, or reports nothing when
 * there is none; this source never calls onError.
 */
package lib.shared.core.service.tracking.referrer;

import android.net.Uri;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.source.intent.LaunchIntentSource;

import com.zennotor.app.data.trackInfo.TrackInfo;

public class DefaultReferrerSource implements ReferrerSource {

    private final LaunchIntentSource intentSource;

    public DefaultReferrerSource(LaunchIntentSource intentSource) {
        this.intentSource = intentSource;
    }

    @Override
    public void load(ValueCallback<TrackInfo> onFound, VoidCallback onNothing, ValueCallback<Exception> onError) {
        Uri data = intentSource.getData();
        // Any data URI is taken, whatever its scheme or query.
        if (data != null) {
            onFound.accept(new TrackInfo("intent", data.toString()));
        } else {
            onNothing.call();
        }
    }
}
