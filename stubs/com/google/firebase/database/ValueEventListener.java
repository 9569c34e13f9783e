package com.google.firebase.database;

/**
 * Stand-in: told the value read at a path, or why it can't be read.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
