package trackinfo.sync;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import app.platform.trackinfo.second.SecondTrackInfoLoader;
import app.platform.trackinfo.fourth.FourthTrackInfoLoader;
import app.platform.trackinfo.third.ThirdTrackInfoLoader;
import app.platform.trackinfo.first.FirstTrackInfoLoader;
import app.platform.trackinfo.fifth.FifthTrackInfoLoader;

import com.zennotor.app.data.trackInfo.TrackInfo;

/**
 * Runs five loaders together and calls the done callback once all five have reported completion.
 */
public class TrackInfoSync {
    private final FirstTrackInfoLoader firstLoader;
    private final SecondTrackInfoLoader secondLoader;
    private final ThirdTrackInfoLoader thirdLoader;
    private final FourthTrackInfoLoader fourthLoader;
    private final FifthTrackInfoLoader fifthLoader;

    private int completedCount = 0;
    /**
     * Must equal the number of load calls in loadAll, or onComplete never fires.
     */
    private int expectedCount = 5;
    private VoidCallback onComplete;

    public TrackInfoSync(FirstTrackInfoLoader firstLoader, SecondTrackInfoLoader secondLoader, ThirdTrackInfoLoader thirdLoader, FourthTrackInfoLoader fourthLoader, FifthTrackInfoLoader fifthLoader) {
        this.firstLoader = firstLoader;
        this.secondLoader = secondLoader;
        this.thirdLoader = thirdLoader;
        this.fourthLoader = fourthLoader;
        this.fifthLoader = fifthLoader;
    }

    // Calls onComplete once every loader has reported completion
    private void onLoaderDone() {
        completedCount++;
        if (completedCount == expectedCount) {
            onComplete.call();
        }
    }

    public void loadAll(ValueCallback<TrackInfo> onStorageUpdated, VoidCallback onDone, ValueCallback<Exception> onError) {
        // This is set before any loader starts, so a loader that completes synchronously still
        // finds it.
        onComplete = onDone;
        // Results from every loader arrive through the same onStorageUpdated callback.
        firstLoader.load(onStorageUpdated::accept, this::onLoaderDone, onError);
        secondLoader.load(onStorageUpdated::accept, this::onLoaderDone, onError);
        thirdLoader.load(onStorageUpdated::accept, this::onLoaderDone, onError);
        fourthLoader.load(onStorageUpdated::accept, this::onLoaderDone, onError);
        fifthLoader.load(onStorageUpdated::accept, this::onLoaderDone, onError);
    }
}
