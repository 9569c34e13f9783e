package lib.shared.core.service.configuration;

import app.callback.ValueCallback;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Asks Firebase Messaging for the token.
 */
public class DefaultConfigLoader implements ConfigLoader {
    @Override
    public void load(ValueCallback<String> onToken, ValueCallback<Exception> onError) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                onToken.accept(task.getResult());
            } else {
                onError.accept(task.getException());
            }
        });
    }
}
