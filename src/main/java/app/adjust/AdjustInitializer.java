package app.adjust;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.callback.ValueCallback;
import app.storage.KeyValueStore;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts Adjust and hands out its attribution. A value stored on an earlier launch is replayed to
 * subscribers without waiting for the SDK.
 */
public class AdjustInitializer {

    public static String appToken = "ADJUST_APP_TOKEN";
    private static String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

    private static AdjustAttribution attribution;

    private static List<ValueCallback<AdjustAttribution>> attributionListeners = new ArrayList<>();

    /**
     * Stored attribution is restored before the config is built, because the change listener below
     * is attached only when nothing was restored.
     */
    public static void initialize(Application application, KeyValueStore store) {
        if (store.contains("adjust.attribution")) {
            attribution = store.get("adjust.attribution", AdjustAttribution.class);
        }
        // Registering here sends every later activity pause and resume to Adjust.onPause and
        // Adjust.onResume.
        application.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        AdjustConfig config = new AdjustConfig(application.getApplicationContext(), appToken, environment);
        config.setLogLevel(LogLevel.VERBOSE);
        // Only listen for attribution when none has been stored yet
        if (attribution == null) {
            config.setOnAttributionChangedListener(changed -> {
                // Kept in memory and in the store, so the next launch skips listening.
                attribution = changed;
                store.put("adjust.attribution", changed);
                for (ValueCallback<AdjustAttribution> listener : attributionListeners) {
                    listener.accept(attribution);
                }
            });
        }
        Adjust.resetSessionCallbackParameters();
        config.setSendInBackground(true);
        Adjust.onCreate(config);
    }

    /**
     * Runs onAttribution at once when attribution is known; otherwise it waits in the list until
     * the change listener fires. onError is never called.
     */
    public static void addAttributionListener(ValueCallback<AdjustAttribution> onAttribution, ValueCallback<Exception> onError){

        if (attribution != null) {
            onAttribution.accept(attribution);
        } else {
            attributionListeners.add(onAttribution);
        }
    }

    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }
}
