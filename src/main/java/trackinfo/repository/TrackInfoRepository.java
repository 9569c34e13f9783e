package trackinfo.repository;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import app.storage.KeyValueStore;
import app.platform.trackinfo.second.SecondTrackInfoLoader;
import app.platform.trackinfo.fourth.FourthTrackInfoLoader;
import app.platform.trackinfo.third.ThirdTrackInfoLoader;
import app.platform.trackinfo.first.FirstTrackInfoLoader;
import app.platform.trackinfo.fifth.FifthTrackInfoLoader;
import trackinfo.sync.TrackInfoSync;

import com.zennotor.app.data.trackInfo.TrackInfo;

public class TrackInfoRepository {
    private final TrackInfoSync syncer;
    private final KeyValueStore storage;

    public TrackInfoRepository(FirstTrackInfoLoader firstLoader, SecondTrackInfoLoader secondLoader, ThirdTrackInfoLoader thirdLoader, FourthTrackInfoLoader fourthLoader, FifthTrackInfoLoader fifthLoader, KeyValueStore storage) {
        this.syncer = new TrackInfoSync(firstLoader, secondLoader, thirdLoader, fourthLoader, fifthLoader);
        this.storage = storage;
    }

    /**
     * On a cache hit only onLoaded runs. onDone and onError are not called.
     */
    public void loadTrackInfo(ValueCallback<TrackInfo> onLoaded, VoidCallback onDone, ValueCallback<Exception> onError) {
        // Cached track info is returned without querying the loaders
        if (storage.contains("TRACK_INFO_PATH")) {
            // It is read back as TrackInfo because that is the type written below.
            onLoaded.accept((TrackInfo) storage.get("TRACK_INFO_PATH", TrackInfo.class));
            return;
        }
        // Each loader's result overwrites the cached value, so later calls get whichever one
        // reported last.
        syncer.loadAll(info -> {
            storage.put("TRACK_INFO_PATH", info);
            onLoaded.accept(info);
        }, onDone, onError);
    }
}
