package app.metrica;

import android.app.Application;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import app.storage.KeyValueStore;

import com.yandex.metrica.DeferredDeeplinkListener;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts AppMetrica and settles the deferred deeplink into one of three outcomes. Each outcome is
 * kept in memory and in the store.
 */
public class AppMetricaInitializer {

    public static String appMetricaApiKey = "APPMETRICA_API_KEY";

    private static String deeplink;
    private static String notFoundReason;
    private static String exceptionMessage;

    private static List<ValueCallback<String>> deeplinkListeners = new ArrayList<>();
    private static List<ValueCallback<String>> notFoundListeners = new ArrayList<>();
    private static List<ValueCallback<String>> exceptionListeners = new ArrayList<>();

    /**
     * Stored outcomes are read before activation. Any one of them stops the deferred deeplink from
     * being requested again.
     */
    public static void initialize(Application application, final KeyValueStore store) {
        if (store.contains("appMetrica.deepLink")) {
            deeplink = store.get("appMetrica.deepLink", String.class);
        }
        if (store.contains("appMetrica.notFound")) {
            notFoundReason = store.get("appMetrica.notFound", String.class);
        }
        if (store.contains("appMetrica.exception")) {
            exceptionMessage = store.get("appMetrica.exception", String.class);
        }
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(appMetricaApiKey).build();
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(application.getApplicationContext(), config);
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(application);

        // Request the deferred deeplink only if no earlier outcome was stored
        if (deeplink == null && notFoundReason == null && exceptionMessage == null) {
            YandexMetrica.requestDeferredDeeplink(new DeferredDeeplinkListener() {
                @Override
                public void onDeeplinkLoaded(String deeplinkLink) {
                    deeplink = deeplinkLink;
                    store.put("appMetrica.deepLink", deeplinkLink);
                    for (ValueCallback<String> listener : deeplinkListeners) {
                        listener.accept(deeplinkLink);
                    }
                }

                @Override
                public void onError(Error error, String referrer) {
                    // Only NOT_A_FIRST_LAUNCH is reported to exception listeners. Every other
                    // error is recorded as "notFound".
                    if (error == Error.NOT_A_FIRST_LAUNCH) {
                        exceptionMessage = error.getDescription();
                        store.put("appMetrica.exception", exceptionMessage);
                        for (ValueCallback<String> listener : exceptionListeners) {
                            listener.accept(exceptionMessage);
                        }
                    } else {
                        notFoundReason = "notFound";
                        store.put("appMetrica.notFound", notFoundReason);
                        for (ValueCallback<String> listener : notFoundListeners) {
                            // The argument is dropped by the wrappers that whenDeeplinkReady adds.
                            listener.accept(exceptionMessage);
                        }
                    }

                }

            });
        }
    }



    /**
     * Each callback runs at once if its outcome is already known, otherwise it is queued. Queued
     * callbacks are never removed, so calling this twice queues them twice.
     */
    public static void whenDeeplinkReady(
            ValueCallback<String> deeplink,
            VoidCallback notFound,
            ValueCallback<Exception> exception
    ){
        if (AppMetricaInitializer.deeplink != null) {
            deeplink.accept(AppMetricaInitializer.deeplink);
        } else {
            deeplinkListeners.add(deeplink);
        }

        if (notFoundReason != null) {
            notFound.call();
        } else {
            notFoundListeners.add(o -> notFound.call());
        }

        if (exceptionMessage != null) {
            exception.accept(new Exception(exceptionMessage));
        } else {
            // A new Exception is built from the message on each delivery.
            exceptionListeners.add(message -> exception.accept(new Exception(message)));
        }
    }
}
