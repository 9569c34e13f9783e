package com.zennotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import lib.shared.core.service.session.SessionIdentifier;

import com.zennotor.app.easyWebView.EasyWebView;
import com.zennotor.app.module.main.MainActivity;

import org.junit.Test;

import java.time.Duration;

public class StartPageTest extends AppTest {

    @Test
    public void startPageCarriesTheIdTheTokenAndTheLinkQuery() throws Exception {
        remoteConfig("{\"startUrl\": {\"url\": \"https://start.example/home?lang=en\"}}");

        MainActivity activity = launch("https://link.example/?campaign=c%201&sub=2%263").get();

        String id = new SessionIdentifier(app).getId();
        String token = db("sessions/" + id + "/token").getAsString();
        assertEquals("https://start.example/home?lang=en&id=" + id + "&token=" + token + "&campaign=c%201&sub=2%263", loadedUrl(activity));
    }

    @Test
    public void progressBarStaysUntilItsCondition() throws Exception {
        remoteConfig(ConfigTest.START.replace("}}", "}, \"progressBarConfig\": {\"forWebSiteWithProgress\": {\"closeProgress\": 80}}}"));
        EasyWebView webView = webView(launch("https://link.example/").get());
        View progressBar = webView.getChildAt(0);

        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 79);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 80);
        assertEquals(View.GONE, progressBar.getVisibility());

        remoteConfig(ConfigTest.START.replace("}}", "}, \"progressBarConfig\": {\"forModification\": {\"delay\": 500}}}"));
        progressBar = webView(launch("https://link.example/").get()).getChildAt(0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    @Test
    public void keyboardConfigSetsTheSoftInputMode() throws Exception {
        remoteConfig(ConfigTest.START.replace("}}", "}, \"keyboardConfig\": {\"defaultKeyboard\": \"keyboardNotResizeContent\"}}"));

        MainActivity activity = launch("https://link.example/").get();

        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }

    @Test
    public void backGoesBackInTheWebViewElseClosesTheActivity() throws Exception {
        remoteConfig(ConfigTest.START);
        MainActivity activity = launch("https://link.example/").get();
        shadowOf(webView(activity)).setCanGoBack(true);

        activity.onBackPressed();

        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
        shadowOf(webView(activity)).setCanGoBack(false);

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
