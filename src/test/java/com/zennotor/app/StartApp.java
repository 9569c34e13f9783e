package com.zennotor.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zennotor.app.easyWebView.EasyWebView;
import com.zennotor.app.module.main.MainActivity;

import org.junit.Test;

/**
 * The README's start command, not one of the tests: launches the app with -DdeepLink and
 * -DremoteConfig.file and prints what the screen then shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = launch(System.getProperty("deepLink")).get();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || shown(activity) != null);
        Intent next = shadowOf(app).peekNextStartedActivity();
        if (next != null) {
            System.out.println("Activity opened: " + next.getComponent().getClassName());
        } else {
            System.out.println(shown(activity) != null ? "Web view loaded: " + shown(activity) : "Nothing shown: a source is still waiting");
        }
    }

    private static String shown(MainActivity activity) {
        EasyWebView webView = webView(activity);
        return webView == null ? null : shadowOf(webView).getLastLoadedUrl();
    }
}
