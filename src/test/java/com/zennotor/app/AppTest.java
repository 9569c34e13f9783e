package com.zennotor.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.adjust.AdjustInitializer;
import app.metrica.AppMetricaInitializer;
import app.storage.KeyValueStore;
import app.storage.SharedPreferencesStore;
import mytracker.init.MyTrackerInitializer;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.my.tracker.MyTracker;
import com.zennotor.app.easyWebView.EasyWebView;
import com.zennotor.app.module.main.MainActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as Android does: the manifest's App, then MainActivity. The SDK initializers keep
 * static state, which Robolectric keeps from test to test, so each test ends by clearing it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final App app = (App) RuntimeEnvironment.getApplication();
    protected final KeyValueStore prefs = new SharedPreferencesStore(app);

    /**
     * The remote config answers with this JSON from now on.
     */
    protected void remoteConfig(String json) throws Exception {
        File file = File.createTempFile("remote", ".json");
        Files.writeString(file.toPath(), json);
        System.setProperty("remoteConfig.file", file.getPath());
    }

    /**
     * Starts the App again, as a later launch does, so that it reads what the store holds now.
     */
    protected void restartApp() throws Exception {
        clearStatics();
        app.onCreate();
    }

    protected ActivityController<MainActivity> launch(String link) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (link != null) {
            intent.setData(Uri.parse(link));
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return controller;
    }

    protected static EasyWebView webView(MainActivity activity) {
        return activity.findViewById(R.id.easyWebView);
    }

    protected static String loadedUrl(MainActivity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    protected void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lets the clock and other threads run until done holds, for 20 simulated (5 real) seconds at most.
     */
    protected void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /**
     * The value at path in the database stand-in's file, or null.
     */
    protected JsonElement db(String path) throws Exception {
        File file = new File(app.getFilesDir(), "firebase-database.json");
        JsonElement value = file.exists() ? JsonParser.parseString(Files.readString(file.toPath())) : null;
        for (String name : path.split("/")) {
            value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(name) : null;
        }
        return value;
    }

    @After
    public void clearStatics() throws Exception {
        clear(AdjustInitializer.class, "attribution", "attributionListeners");
        clear(AppMetricaInitializer.class, "deeplink", "notFoundReason", "exceptionMessage",
                "deeplinkListeners", "notFoundListeners", "exceptionListeners");
        clear(MyTrackerInitializer.class, "deepLink", "notFound", "deepLinkCallbacks", "notFoundCallbacks");
        clear(MyTracker.class, "attributionListener");
        FirebaseApp.clearInstancesForTest();
    }

    @After
    public void clearSettings() {
        System.clearProperty("myTracker.deepLink");
        System.clearProperty("remoteConfig.file");
    }

    private static void clear(Class<?> type, String... names) throws Exception {
        for (String name : names) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            if (List.class.isAssignableFrom(field.getType())) {
                ((List<?>) field.get(null)).clear();
            } else {
                field.set(null, null);
            }
        }
    }
}
