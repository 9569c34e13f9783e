/*
 * Checks how the app picks and caches a track info. A launch link is stored and reused by the next
 * launch, and outcomes stored on earlier launches are found after a restart. A launch where every
 * source reports nothing opens the image editor, and a second load after a nothing result still
 * runs.
 */
package com.zennotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import trackinfo.repository.TrackInfoRepository;

import com.adjust.sdk.AdjustAttribution;
import com.burhanrashid52.photoeditor.EditImageActivity;
import com.zennotor.app.data.trackInfo.TrackInfo;
import com.zennotor.app.module.main.MainActivity;

import org.junit.Before;
import org.junit.Test;

public class AttributionTest extends AppTest {

    @Before
    public void startPage() throws Exception {
        // Each test starts with a remote config holding only startUrl.
        remoteConfig("{\"startUrl\": {\"url\": \"https://start.example/\"}}");
    }

    private TrackInfo cached() {
        // The track info cached in the store under TRACK_INFO_PATH after a launch.
        return prefs.get("TRACK_INFO_PATH", TrackInfo.class);
    }

    private static AdjustAttribution attribution(String network) {
        // Only network and campaign are set, so a non-organic attribution gives a link with just
        // those two query parts.
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = network;
        attribution.campaign = "summer";
        return attribution;
    }

    @Test
    public void launchLinkIsCachedAndTheNextLaunchTakesTheCache() {
        launch("https://link.example/?campaign=c1");
        assertEquals("intent", cached().source);
        assertEquals("https://link.example/?campaign=c1", cached().deepLink);

        // This launch has no link, so the loaded page can only carry c1 if the cached track info
        // was used.
        MainActivity second = launch(null).get();

        assertTrue(loadedUrl(second).endsWith("&campaign=c1"));
    }

    @Test
    public void outcomesStoredByEarlierLaunchesAreFound() throws Exception {
        // Each block seeds what one source would have stored, restarts the App so that it reads
        // the seeded value, then launches with no link.
        prefs.put("appMetrica.deepLink", "https://metrica.example/?a=1");
        restartApp();
        launch(null);
        assertEquals("appmetrica", cached().source);

        // Clears that preferences file before the next block, so this launch does not take the
        // track info the previous block cached, as the first test shows launches do.
        app.getSharedPreferences("SHARED_PREFERENCES", 0).edit().clear().commit();
        prefs.put("adjust.attribution", attribution("Facebook Installs"));
        restartApp();
        launch(null);
        assertEquals("adjust://attribution?network=Facebook%20Installs&campaign=summer", cached().deepLink);

        app.getSharedPreferences("SHARED_PREFERENCES", 0).edit().clear().commit();
        // MyTracker's link is read from this system property; clearSettings removes it after the
        // test.
        System.setProperty("myTracker.deepLink", "https://tracker.example/?b=2");
        restartApp();
        launch(null);
        assertEquals("mytracker", cached().source);
    }

    @Test
    public void everySourceReportingNothingOpensTheImageEditor() throws Exception {
        // AppMetrica reports not found and Adjust an organic install, and there is no launch link
        // and no MyTracker property, so every source has nothing.
        prefs.put("appMetrica.notFound", "notFound");
        prefs.put("adjust.attribution", attribution("Organic"));
        restartApp();

        launch(null);
        // The editor is started after asynchronous work, so the test polls for it instead of
        // asserting right after launch.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSecondLoadWithNothingFoundIsDoneAgain() {
        // Built directly with five sources that each report nothing at once, without the app or
        // the remote config.
        TrackInfoRepository repository = new TrackInfoRepository((found, nothing, error) -> nothing.call(),
                (found, nothing, error) -> nothing.call(), (found, nothing, error) -> nothing.call(),
                (found, nothing, error) -> nothing.call(), (found, nothing, error) -> nothing.call(), prefs);
        // Held in an array so that the lambdas can increment it.
        int[] done = {0};

        repository.loadTrackInfo(info -> { }, () -> done[0]++, e -> { });
        repository.loadTrackInfo(info -> { }, () -> done[0]++, e -> { });

        // Both loads must reach onNothing; the first nothing result must not stand in as the
        // answer to the second load.
        assertEquals(2, done[0]);
    }
}
