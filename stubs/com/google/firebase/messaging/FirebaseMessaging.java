package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * Stand-in for Firebase Messaging, whose servers can't be reached here: the token is made once
 * per install and kept in the app's preferences.
 */
public class FirebaseMessaging {

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging();
    }

    public Task<String> getToken() {
        try {
            SharedPreferences preferences = FirebaseApp.getInstance().getApplicationContext()
                    .getSharedPreferences("firebase.messaging", Context.MODE_PRIVATE);
            if (!preferences.contains("token")) {
                preferences.edit().putString("token", UUID.randomUUID().toString()).apply();
            }
            return Tasks.forResult(preferences.getString("token", null));
        } catch (IllegalStateException e) {
            return Tasks.forException(e);
        }
    }
}
