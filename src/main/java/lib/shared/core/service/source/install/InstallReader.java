/*
 * Registers the two callbacks through AdjustInitializer.addAttributionListener, giving that static
 * call an instance that DefaultInstallSource takes in its constructor.
 */
package lib.shared.core.service.source.install;

import app.adjust.AdjustInitializer;
import app.callback.ValueCallback;

import com.adjust.sdk.AdjustAttribution;

/**
 * Adjust's install attribution.
 */
public class InstallReader {
    public void read(ValueCallback<AdjustAttribution> onAttribution, ValueCallback<Exception> onError) {
        AdjustInitializer.addAttributionListener(onAttribution, onError);
    }
}
