package com.zennotor.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.zennotor.app.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() throws Exception {
        java.io.File f = java.io.File.createTempFile("rconf", ".json");
        java.nio.file.Files.writeString(f.toPath(), "{\"startUrl\":{\"url\":\"https://example.com/start\"}}");
        System.setProperty("remoteConfig.file", f.getPath());
        Intent intent = new Intent(Intent.ACTION_MAIN).setData(Uri.parse("https://link.example/x?utm=a&b=c"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        android.webkit.WebView wv = activity.findViewById(R.id.easyWebView);
        System.out.println("LOADED " + (wv == null ? null : shadowOf(wv).getLastLoadedUrl()));
        System.out.println("NEXT " + shadowOf(activity).getNextStartedActivity());
    }
}
