package com.zennotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;

import lib.shared.core.service.loader.DefaultTrackInfoLoader;
import lib.shared.core.service.property.firebase.FirebasePropertyRegistry;
import lib.shared.core.service.session.SessionIdentifier;

import com.burhanrashid52.photoeditor.EditImageActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonElement;
import com.zennotor.app.data.config.Config;
import com.zennotor.app.data.trackInfo.TrackInfo;
import com.zennotor.app.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfigTest extends AppTest {

    static final String START = "{\"startUrl\": {\"url\": \"https://start.example/\"}}";

    @Test
    public void remoteConfigValuesBecomeTheConfigParts() throws Exception {
        remoteConfig("{\"antiFraud\": {\"status\": \"on\"},"
                + " \"push\": {\"trigger\": 5, \"interval\": 7, \"contents\": [{\"title\": \"T\", \"bigPicture\": \"https://p.example/1.png\"}]},"
                + " \"triggers\": \"{\\\"onPageFinished\\\": \\\"done\\\"}\","
                + " \"callbacks\": [{\"name\": \"done\", \"eventName\": \"e\", \"propertyName\": \"p\"}],"
                + " \"events\": [{\"name\": \"e\", \"once\": true, \"firebaseEvent\": {\"name\": \"f\", \"parameters\": [{\"name\": \"k\", \"value\": \"v\"}]}}],"
                + " \"properties\": [{\"name\": \"p\", \"databaseProperty\": {\"name\": \"plan\", \"value\": \"gold\"}}],"
                + " \"startUrl\": {\"url\": \"https://start.example/\"}, \"modifiersLimit\": {\"hold\": \"3\"},"
                + " \"modifiers\": [{\"address\": \"shop\", \"script\": \"m()\"}],"
                + " \"progressBarConfig\": {\"forModification\": {\"delay\": 400}},"
                + " \"keyboardConfig\": {\"defaultKeyboard\": \"keyboardResizeContent\"},"
                + " \"focuses\": [{\"address\": \"form\", \"selector\": \"#name\"}]}");
        List<Config> loaded = new ArrayList<>();

        new DefaultTrackInfoLoader(prefs, new FirebasePropertyRegistry(app))
                .load(new TrackInfo("intent", "https://link.example/"), loaded::add, e -> {
                });
        settle();

        Config config = loaded.get(0);
        assertEquals("on", config.antiFraud.status);
        assertEquals(7, config.push.interval);
        assertEquals("https://p.example/1.png", config.push.contents[0].bigPicture);
        assertEquals("done", config.triggers.onPageFinished);
        assertEquals("p", config.callbacks[0].propertyName);
        assertEquals(Map.of("k", "v"), config.events[0].firebaseEvent.getParameters());
        assertEquals("gold", config.properties[0].databaseProperty.value);
        assertEquals("3", config.modifiersLimit.hold);
        assertEquals("m()", config.modifiers[0].script);
        assertEquals(400, config.progressBarConfig.forModification.delay);
        assertEquals("keyboardResizeContent", config.keyboardConfig.defaultKeyboard);
        assertEquals("#name", config.focuses[0].selector);
    }

    @Test
    public void tokenAndSourceAreLoggedOnce() throws Exception {
        remoteConfig(START);
        String id = new SessionIdentifier(app).getId();

        launch("https://link.example/?a=1");

        assertEquals("intent", db("sessions/" + id + "/source/source").getAsString());
        String token = db("sessions/" + id + "/token").getAsString();
        assertTrue(loadedUrl(launch(null).get()).contains("&token=" + token));
        assertTrue(prefs.contains("LOGGED_MESSAGING_TOKEN") && prefs.contains("LOGGED_SOURCE_DEEP_LINK"));
        FirebaseDatabase.getInstance().getReference("sessions").child(id).child("token").setValue("earlier", (e, r) -> {
        });

        launch(null);

        assertEquals("earlier", db("sessions/" + id + "/token").getAsString());
    }

    @Test
    public void sessionLogHoldsTheLifecycleUnderOneId() throws Exception {
        remoteConfig(START);
        ActivityController<MainActivity> controller = launch("https://link.example/");

        controller.pause().resume().pause().stop().destroy();

        List<String> log = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : db("sessions/" + new SessionIdentifier(app).getId() + "/log").getAsJsonObject().entrySet()) {
            log.add(entry.getValue().getAsString());
        }
        assertTrue(log.get(0), log.get(0).startsWith("onCreate / ") && log.get(0).contains(Build.MODEL));
        assertEquals(List.of("onPause", "onResume", "onPause", "onDestroy"), log.subList(log.size() - 4, log.size()));
    }

    @Test
    public void configThatCannotBeReadOpensTheImageEditor() throws Exception {
        remoteConfig("not json");

        launch("https://link.example/");

        assertEquals(EditImageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
