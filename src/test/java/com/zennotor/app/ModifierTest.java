package com.zennotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import lib.shared.core.service.session.SessionIdentifier;

import com.burhanrashid52.photoeditor.EditImageActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.zennotor.app.easyWebView.EasyWebView;
import com.zennotor.app.module.main.MainActivity;

import org.junit.Test;

public class ModifierTest extends AppTest {

    private void modifiers(String hold, String... counted) throws Exception {
        remoteConfig(ConfigTest.START.replace("}}", "}, \"modifiersLimit\": {\"hold\": \"" + hold + "\"},"
                + " \"modifiers\": [{\"address\": \"start.example/shop\", \"script\": \"modify()\"}]}"));
        for (String id : counted) {
            FirebaseDatabase.getInstance().getReference("modifiers").child(id).setValue(true, (e, r) -> {
            });
        }
    }

    private static void pageFinished(EasyWebView webView, String url) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    @Test
    public void deviceUnderTheHoldGetsTheModifiersOnMatchingPages() throws Exception {
        modifiers("2", "other-device");

        MainActivity activity = launch("https://link.example/").get();

        assertTrue(loadedUrl(activity).endsWith("&pub_id=nic"));
        assertTrue(db("modifiers/" + new SessionIdentifier(app).getId()).getAsBoolean());
        pageFinished(webView(activity), "https://start.example/blog");
        assertNull(shadowOf(webView(activity)).getLastEvaluatedJavascript());
        pageFinished(webView(activity), "https://start.example/shop/1");
        assertEquals("modify()", shadowOf(webView(activity)).getLastEvaluatedJavascript());
    }

    @Test
    public void newDeviceAtTheHoldGetsNone() throws Exception {
        modifiers("2", "first", "second");

        MainActivity activity = launch("https://link.example/").get();

        assertFalse(loadedUrl(activity).contains("pub_id"));
        assertNull(db("modifiers/" + new SessionIdentifier(app).getId()));
    }

    @Test
    public void deviceAlreadyCountedKeepsTheModifiersAtTheHold() throws Exception {
        modifiers("2", "first", new SessionIdentifier(app).getId());

        assertTrue(loadedUrl(launch("https://link.example/").get()).endsWith("&pub_id=nic"));
    }

    @Test
    public void holdThatIsNotANumberOpensTheImageEditor() throws Exception {
        modifiers("two");

        launch("https://link.example/");

        assertEquals(EditImageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void focusOnAMatchingPageFocusesTheSelectorAndTaps() throws Exception {
        remoteConfig(ConfigTest.START.replace("}}", "}, \"focuses\": [{\"address\": \"/form\", \"selector\": \"#name\"}]}"));
        EasyWebView webView = webView(launch("https://link.example/").get());
        int[] touches = {0};
        webView.setOnTouchListener((view, event) -> ++touches[0] > 0);

        pageFinished(webView, "https://start.example/about");
        assertEquals(0, touches[0]);
        pageFinished(webView, "https://start.example/form");

        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("document.querySelector(\"#name\")"));
        assertEquals(2, touches[0]);
    }
}
