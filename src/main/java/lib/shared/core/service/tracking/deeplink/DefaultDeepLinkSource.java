/*
 * Turns the link from DeepLinkReader into a TrackInfo with source appmetrica, passing nothing
 * found and errors through as they are.
 */
package lib.shared.core.service.tracking.deeplink;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.source.deeplink.DeepLinkReader;

import com.zennotor.app.data.trackInfo.TrackInfo;

public class DefaultDeepLinkSource implements DeepLinkSource {

    private final DeepLinkReader reader;

    public DefaultDeepLinkSource(DeepLinkReader reader) {
        this.reader = reader;
    }

    @Override
    public void load(ValueCallback<TrackInfo> onFound, VoidCallback onNothing, ValueCallback<Exception> onError) {
        // Only the found case is changed; the reader decides which of the three callbacks runs.
        reader.read(link -> onFound.accept(new TrackInfo("appmetrica", link)), onNothing, onError);
    }
}
