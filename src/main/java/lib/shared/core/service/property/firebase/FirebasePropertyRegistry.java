/*
 * Sets one Firebase Analytics user property from the property's name and value; a RuntimeException
 * from the SDK goes to onError, otherwise onSuccess runs.
 */
package lib.shared.core.service.property.firebase;

import android.content.Context;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.property.PropertyRegistry;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zennotor.app.data.config.property.platformProperty.FirebaseProperty;

/**
 * Sets a Firebase Analytics user property.
 */
public class FirebasePropertyRegistry implements PropertyRegistry<FirebaseProperty> {

    private final Context context;

    public FirebasePropertyRegistry(Context context) {
        this.context = context;
    }

    @Override
    public void send(FirebaseProperty property, VoidCallback onSuccess, ValueCallback<Exception> onError) {
        try {
            FirebaseAnalytics.getInstance(context).setUserProperty(property.name, property.value);
        } catch (RuntimeException e) {
            onError.accept(e);
            return;
        }
        // Called after the try, so a throw from onSuccess is not passed to onError.
        onSuccess.call();
    }
}
