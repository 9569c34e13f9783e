/*
 * Starts five loaders at once and merges their completion signals: each loader's data goes
 * straight to the caller, and onDone fires when a shared counter reaches expectedCount. The
 * counter and the onDone reference are instance state, so one loadAll should finish before another
 * starts on the same object.
 */
package trackinfo.sync;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.tracking.click.ClickSource;
import lib.shared.core.service.tracking.deeplink.DeepLinkSource;
import lib.shared.core.service.tracking.referrer.ReferrerSource;
import lib.shared.core.service.tracking.fetch.TrackInfoFetcher;
import lib.shared.core.service.tracking.install.InstallSource;

import com.zennotor.app.data.trackInfo.TrackInfo;

public class TrackInfoSync {
    private final TrackInfoFetcher firstLoader;
    private final ClickSource secondLoader;
    private final ReferrerSource thirdLoader;
    private final DeepLinkSource fourthLoader;
    private final InstallSource fifthLoader;

    private int completedCount = 0;
    /**
     * Must equal the number of load calls in loadAll; if they differ, onDone fires early or not at
     * all.
     */
    private int expectedCount = 5;
    private VoidCallback onComplete;

    public TrackInfoSync(TrackInfoFetcher firstLoader, ClickSource secondLoader, ReferrerSource thirdLoader, DeepLinkSource fourthLoader, InstallSource fifthLoader) {
        this.firstLoader = firstLoader;
        this.secondLoader = secondLoader;
        this.thirdLoader = thirdLoader;
        this.fourthLoader = fourthLoader;
        this.fifthLoader = fifthLoader;
    }

    // Calls onComplete once every loader has reported completion
    private void onLoaderDone() {
        completedCount++;
        // Equality means onDone fires on the fifth report only, not on any later one.
        if (completedCount == expectedCount) {
            onComplete.call();
        }
    }

    public void loadAll(ValueCallback<TrackInfo> onStorageUpdated, VoidCallback onDone, ValueCallback<Exception> onError) {
        onComplete = onDone;
        // Reset before any loader starts, since a loader may report completion synchronously
        // inside its own load call.
        completedCount = 0;
        firstLoader.load(onStorageUpdated::accept, this::onLoaderDone, onError);
        secondLoader.load(onStorageUpdated::accept, this::onLoaderDone, onError);
        thirdLoader.load(onStorageUpdated::accept, this::onLoaderDone, onError);
        fourthLoader.load(onStorageUpdated::accept, this::onLoaderDone, onError);
        fifthLoader.load(onStorageUpdated::accept, this::onLoaderDone, onError);
    }
}
