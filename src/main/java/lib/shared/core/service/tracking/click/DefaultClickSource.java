/*
 * Wraps MyTracker's deep link as a TrackInfo with source mytracker, passing nothing found and
 * errors through unchanged.
 */
package lib.shared.core.service.tracking.click;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import mytracker.init.MyTrackerInitializer;

import com.zennotor.app.data.trackInfo.TrackInfo;

public class DefaultClickSource implements ClickSource {
    @Override
    public void load(ValueCallback<TrackInfo> onFound, VoidCallback onNothing, ValueCallback<Exception> onError) {
        // The link string is kept exactly as it arrives.
        MyTrackerInitializer.getDeepLink(link -> onFound.accept(new TrackInfo("mytracker", link)), onNothing, onError);
    }
}
