package com.my.tracker;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the MyTracker SDK, which no registry serves. Its attribution deep link comes from
 * the system property "myTracker.deepLink"; without it no attribution arrives. Events go to the
 * log.
 */
public final class MyTracker {

    public interface AttributionListener {
        void onReceiveAttribution(MyTrackerAttribution attribution);
    }

    public static final class MyTrackerAttribution {
        private final String deeplink;

        MyTrackerAttribution(String deeplink) {
            this.deeplink = deeplink;
        }

        public String getDeeplink() {
            return deeplink;
        }
    }

    private static final Map<String, String> params = new HashMap<>();
    private static final Map<String, String> config = new HashMap<>();
    private static AttributionListener attributionListener;

    public static Map<String, String> getTrackerParams() {
        return params;
    }

    public static Map<String, String> getTrackerConfig() {
        return config;
    }

    public static void setAttributionListener(AttributionListener listener) {
        attributionListener = listener;
    }

    public static void initTracker(String appKey, Application application) {
        config.put("appKey", appKey);
        String deepLink = System.getProperty("myTracker.deepLink");
        if (deepLink != null && attributionListener != null) {
            AttributionListener listener = attributionListener;
            new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveAttribution(new MyTrackerAttribution(deepLink)));
        }
    }

    public static void trackEvent(String name, Map<String, String> eventParams) {
        Log.i("MyTracker", name + " " + eventParams);
    }
}
