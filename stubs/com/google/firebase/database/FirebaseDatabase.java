package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for Firebase Realtime Database, whose servers can't be reached here: the tree is kept
 * as JSON in firebase-database.json under the app's files dir, and every call completes at once.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    private final File file;
    JsonObject root;

    private FirebaseDatabase(File file) {
        this.file = file;
        try {
            root = file.exists() ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        } catch (IOException | RuntimeException e) {
            root = new JsonObject();
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        File file = new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-database.json");
        if (instance == null || !instance.file.equals(file)) {
            instance = new FirebaseDatabase(file);
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized void save() throws IOException {
        Files.write(file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
    }
}
