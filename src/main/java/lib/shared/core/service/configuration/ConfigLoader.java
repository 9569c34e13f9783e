package lib.shared.core.service.configuration;

import app.callback.ValueCallback;

/**
 * Gives this install's messaging token.
 */
public interface ConfigLoader {
    void load(ValueCallback<String> onToken, ValueCallback<Exception> onError);
}
