/*
 * Answers track-info requests from storage when cached, otherwise gathers the info from five
 * loaders through TrackInfoSync and caches each reported value under TRACK_INFO_PATH.
 */
package trackinfo.repository;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import app.storage.KeyValueStore;
import lib.shared.core.service.tracking.click.ClickSource;
import lib.shared.core.service.tracking.deeplink.DeepLinkSource;
import lib.shared.core.service.tracking.referrer.ReferrerSource;
import lib.shared.core.service.tracking.fetch.TrackInfoFetcher;
import lib.shared.core.service.tracking.install.InstallSource;
import trackinfo.sync.TrackInfoSync;

import com.zennotor.app.data.Constant;
import com.zennotor.app.data.trackInfo.TrackInfo;

public class TrackInfoRepository {
    private final TrackInfoSync syncer;
    private final KeyValueStore storage;

    public TrackInfoRepository(TrackInfoFetcher firstLoader, ClickSource secondLoader, ReferrerSource thirdLoader, DeepLinkSource fourthLoader, InstallSource fifthLoader, KeyValueStore storage) {
        this.syncer = new TrackInfoSync(firstLoader, secondLoader, thirdLoader, fourthLoader, fifthLoader);
        this.storage = storage;
    }

    /**
     * On a cache hit only onLoaded runs; onDone is not called on that path, so callers must not
     * wait on onDone alone.
     */
    public void loadTrackInfo(ValueCallback<TrackInfo> onLoaded, VoidCallback onDone, ValueCallback<Exception> onError) {
        // Cached track info is returned without querying the loaders
        if (storage.contains(Constant.TRACK_INFO_PATH)) {
            onLoaded.accept(storage.get(Constant.TRACK_INFO_PATH, TrackInfo.class));
            return;
        }
        syncer.loadAll(info -> {
            // Each loader's report overwrites the cached entry, so the stored info is whichever
            // loader reported last; once anything is stored, later calls stop querying the
            // loaders.
            storage.put(Constant.TRACK_INFO_PATH, info);
            onLoaded.accept(info);
        }, onDone, onError);
    }
}
