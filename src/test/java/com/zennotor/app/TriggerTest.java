package com.zennotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.bridge.JavascriptActionQueue;
import lib.shared.core.service.session.SessionIdentifier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennotor.app.easyWebView.EasyWebView;

import org.junit.Test;

public class TriggerTest extends AppTest {

    private EasyWebView launchWith(String pageTrigger, String once) throws Exception {
        remoteConfig(ConfigTest.START.replace("}}", "}, \"triggers\": {\"onPageFinished\": \"" + pageTrigger + "\","
                + " \"onJavascriptCall\": \"bought\", \"valueScript\": \"window.plan\"},"
                + " \"callbacks\": [{\"name\": \"visited\", \"eventName\": \"visit\"}, {\"name\": \"bought\", \"propertyName\": \"plan\"}],"
                + " \"events\": [{\"name\": \"visit\", \"once\": " + once + ","
                + " \"firebaseEvent\": {\"name\": \"fb_visit\", \"parameters\": [{\"name\": \"k\", \"value\": \"v\"}]},"
                + " \"databaseEvent\": {\"name\": \"db_visit\", \"parameters\": [{\"name\": \"k\", \"value\": \"v\"}]},"
                + " \"adjustEvent\": {\"name\": \"abc123\"}}],"
                + " \"properties\": [{\"name\": \"plan\", \"databaseProperty\": {\"name\": \"plan\", \"value\": \"gold\"},"
                + " \"firebaseProperty\": {\"name\": \"plan\", \"value\": \"gold\"}}]}"));
        return webView(launch("https://link.example/").get());
    }

    private static void pageFinished(EasyWebView webView) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://start.example/thanks");
    }

    private int logged(String message) throws Exception {
        int count = 0;
        for (java.util.Map.Entry<String, JsonElement> entry : db("sessions/" + id() + "/log").getAsJsonObject().entrySet()) {
            count += entry.getValue().getAsString().equals(message) ? 1 : 0;
        }
        return count;
    }

    private String id() {
        return new SessionIdentifier(app).getId();
    }

    @Test
    public void pageTriggerSendsTheEventToItsPlatforms() throws Exception {
        pageFinished(launchWith("visited", "false"));

        for (String marker : new String[]{"EVENT_PATH/visit", "EVENT_PATH/firebase/fb_visit", "EVENT_PATH/adjust/abc123", "EVENT_PATH/database/db_visit"}) {
            assertTrue(marker, prefs.contains(marker));
        }
        JsonObject sent = db("events/" + id()).getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("db_visit", sent.get("name").getAsString());
        assertEquals("v", sent.getAsJsonObject("parameters").get("k").getAsString());
        assertEquals("https://start.example/thanks", sent.getAsJsonObject("parameters").get("param1").getAsString());
        assertEquals(1, logged("event / visit"));
    }

    @Test
    public void onceEventIsNotSentAgain() throws Exception {
        EasyWebView webView = launchWith("visited", "true");

        pageFinished(webView);
        pageFinished(webView);

        assertEquals(1, db("events/" + id()).getAsJsonObject().size());
        assertEquals(1, logged("event / visit"));
    }

    @Test
    public void javascriptCallSetsThePropertyOnce() throws Exception {
        EasyWebView webView = launchWith("visited", "false");
        JavascriptActionQueue bridge = (JavascriptActionQueue) shadowOf(webView).getJavascriptInterface("Android");

        for (int call = 0; call < 2; call++) {
            bridge.call();
            settle();
            assertEquals("window.plan", shadowOf(webView).getLastEvaluatedJavascript());
            shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"gold\"");
        }

        assertEquals("gold", db("properties/" + id() + "/plan").getAsString());
        assertTrue(prefs.contains("PROPERTY_PATH/plan") && prefs.contains("PROPERTY_PATH/database/plan"));
        assertEquals(1, logged("property / plan"));
    }

    @Test
    public void unknownCallbackNameDoesNothing() throws Exception {
        pageFinished(launchWith("unknown", "false"));

        assertFalse(prefs.contains("EVENT_PATH/visit"));
        assertNull(db("events/" + id()));
    }
}
