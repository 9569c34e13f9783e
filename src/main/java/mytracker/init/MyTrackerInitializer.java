/*
 * Starts the MyTracker SDK and resolves one deep link from its attribution, caching the result so
 * later launches answer at once. Static fields hold the deep link, a notFound marker set when
 * nothing arrives in time, and queues of waiting callbacks. getDeepLink either answers from those
 * values or queues callbacks that the attribution listener or the timeout later invoke.
 */
package mytracker.init;

import android.app.Application;
import android.os.Handler;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import app.storage.KeyValueStore;

import com.my.tracker.MyTracker;

import java.util.ArrayList;
import java.util.List;

public class MyTrackerInitializer {
    public static String appKey = "YOUR_MYTRACKER_SDK_KEY";
    private static String deepLink = null;
    private static String notFound = null;
    private static List<ValueCallback<String>> deepLinkCallbacks = new ArrayList<>();
    private static List<ValueCallback<String>> notFoundCallbacks = new ArrayList<>();

    public static void init(Application app, KeyValueStore storage) {
        if (storage.contains("myTracker.deepLink")) {
            deepLink = storage.get("myTracker.deepLink", String.class);
        }
        if (storage.contains("myTracker.notFound")) {
            notFound = storage.get("myTracker.notFound", String.class);
        }
        MyTracker.getTrackerParams();
        MyTracker.getTrackerConfig();
        // The timeout and the listener are set up only when no deep link was restored; a cached
        // one skips the wait entirely.
        if (deepLink == null) {
            // If no attribution arrives within 7 seconds, mark the deep link as not found
            runDelayed(() -> {
                // Checked again when the timer fires, because the attribution listener may have
                // set deepLink during the wait.
                if (deepLink == null) {
                    notFound = "notFound";
                    storage.put("myTracker.notFound", notFound);
                    for (ValueCallback<String> callback : notFoundCallbacks) {
                        callback.accept(deepLink);
                    }
                }
            }, 7000);
            MyTracker.setAttributionListener(attribution -> {
                deepLink = attribution.getDeeplink();
                storage.put("myTracker.deepLink", deepLink);
                for (ValueCallback<String> callback : deepLinkCallbacks) {
                    callback.accept(deepLink);
                }
            });
        }
        MyTracker.initTracker(appKey, app);
    }

    private static void runDelayed(Runnable runnable, int delay) {
        // The no-argument Handler binds to the calling thread's Looper, so init must be called on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(runnable, delay);
    }

    public static void getDeepLink(ValueCallback<String> onDeepLink, VoidCallback onNotFound, ValueCallback<Exception> callError) {
        if (deepLink != null) {
            onDeepLink.accept(deepLink);
        } else
            deepLinkCallbacks.add(onDeepLink);
        if (notFound != null) {
            onNotFound.call();
        } else notFoundCallbacks.add((String string) -> {
            onNotFound.call();
        });
    }
}
