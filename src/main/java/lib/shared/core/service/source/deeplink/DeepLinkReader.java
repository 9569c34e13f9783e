/*
 * Passes the three callbacks to AppMetricaInitializer.whenDeeplinkReady, giving that static call
 * an instance that DefaultDeepLinkSource takes in its constructor.
 */
package lib.shared.core.service.source.deeplink;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import app.metrica.AppMetricaInitializer;

/**
 * AppMetrica's deferred deep link.
 */
public class DeepLinkReader {
    public void read(ValueCallback<String> onDeepLink, VoidCallback onNotFound, ValueCallback<Exception> onError) {
        AppMetricaInitializer.whenDeeplinkReady(onDeepLink, onNotFound, onError);
    }
}
