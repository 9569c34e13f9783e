package lib.shared.core.service.database;

import app.callback.ValueCallback;
import app.callback.VoidCallback;

import com.google.firebase.database.DatabaseReference;

/**
 * Writes one value to the database and reports success or the database's error.
 */
public class DatabaseWriter {
    public static void write(DatabaseReference reference, Object value, VoidCallback onSuccess, ValueCallback<Exception> onError) {
        reference.setValue(value, (error, ref) -> {
            if (error == null) {
                onSuccess.call();
            } else {
                onError.accept(error.toException());
            }
        });
    }
}
