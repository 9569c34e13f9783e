package lib.shared.core.service.counter;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.database.DatabaseWriter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps each counted device as a child of "modifiers" in the database.
 */
public class DefaultCounterStore implements CounterStore {

    private DatabaseReference devices() {
        return FirebaseDatabase.getInstance().getReference("modifiers");
    }

    @Override
    public void getCounted(ValueCallback<Set<String>> onCounted, ValueCallback<Exception> onError) {
        devices().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Set<String> ids = new HashSet<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    ids.add(child.getKey());
                }
                onCounted.accept(ids);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                onError.accept(error.toException());
            }
        });
    }

    @Override
    public void count(String id, VoidCallback onSuccess, ValueCallback<Exception> onError) {
        DatabaseWriter.write(devices().child(id), true, onSuccess, onError);
    }
}
