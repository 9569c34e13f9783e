/*
 * Finds the positional argument of AppEventsLogger.setUserData that the property's name stands
 * for, then calls it with the value in that argument and null in the other nine. An unknown name
 * goes to onError without any SDK call.
 */
package lib.shared.core.service.property.facebook;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.property.PropertyRegistry;

import com.facebook.appevents.AppEventsLogger;
import com.zennotor.app.data.config.property.platformProperty.FacebookProperty;

import java.util.Arrays;
import java.util.List;

/**
 * Sets one field of Facebook's user data; the property's name is the field's key.
 */
public class FacebookPropertyRegistry implements PropertyRegistry<FacebookProperty> {

    /**
     * The order must match setUserData's parameters: email, first name, last name, phone, date of
     * birth, gender, city, state, zip, country; the ten fixed indices used below rely on it.
     */
    private static final List<String> FIELDS = Arrays.asList("em", "fn", "ln", "ph", "db", "ge", "ct", "st", "zp", "country");

    @Override
    public void send(FacebookProperty property, VoidCallback onSuccess, ValueCallback<Exception> onError) {
        // indexOf compares exactly, so case matters: ph is found at 3, while PH is rejected.
        int field = FIELDS.indexOf(property.name);
        if (field < 0) {
            onError.accept(new IllegalArgumentException("No Facebook user data field " + property.name));
            return;
        }
        String[] data = new String[FIELDS.size()];
        // For example, ph at index 3 puts the value in the fourth argument.
        data[field] = property.value;
        try {
            AppEventsLogger.setUserData(data[0], data[1], data[2], data[3], data[4], data[5], data[6], data[7], data[8], data[9]);
        } catch (RuntimeException e) {
            onError.accept(e);
            return;
        }
        onSuccess.call();
    }
}
