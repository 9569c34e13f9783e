package com.zennotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennotor.app.module.main.MainActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherStartsTheAppThenMainActivityRunsTheFlow() throws Exception {
        assertEquals(MainActivity.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        remoteConfig("{\"startUrl\": {\"url\": \"https://start.example/\"}}");

        MainActivity activity = launch("https://link.example/?campaign=c1").get();

        assertTrue(prefs.contains("TRACK_INFO_PATH"));
        assertTrue(loadedUrl(activity).startsWith("https://start.example/?id="));
    }
}
