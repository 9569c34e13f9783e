/*
 * Writes the session log under sessions/{id}. Plain messages are pushed as new entries under log,
 * while the token and the track info each go to one fixed child of the session. Only the token and
 * source writes report their outcome; messages are sent without waiting for any answer.
 */
package lib.shared.core.service.logging;

import app.callback.ValueCallback;
import app.callback.VoidCallback;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zennotor.app.data.trackInfo.TrackInfo;

import static lib.shared.core.service.database.DatabaseWriter.write;

/**
 * Writes the session log to the database: "sessions/{id}/log" gets one entry a message, and the
 * token and the source are kept beside it.
 */
public class DefaultEventLogger implements EventLogger {

    /**
     * Every method builds its path from this node, so all data for one id shares one parent.
     */
    private DatabaseReference session(String id) {
        return FirebaseDatabase.getInstance().getReference("sessions").child(id);
    }

    @Override
    public void log(String id, String message) {
        // push() gives each message its own generated key, so messages add up instead of replacing
        // each other; both callbacks do nothing.
        write(session(id).child("log").push(), message, () -> {
        }, e -> {
        });
    }

    @Override
    public void logTokenOnce(String id, String token, VoidCallback onSuccess, ValueCallback<Exception> onError) {
        write(session(id).child("token"), token, onSuccess, onError);
    }

    @Override
    public void logSourceOnce(String id, TrackInfo info, VoidCallback onSuccess, ValueCallback<Exception> onError) {
        write(session(id).child("source"), info, onSuccess, onError);
    }

    @Override
    public void logEvent(String id, String name) {
        // For example, logEvent(id, "open") pushes the message event / open.
        log(id, "event / " + name);
    }

    @Override
    public void logProperty(String id, String name) {
        log(id, "property / " + name);
    }
}
