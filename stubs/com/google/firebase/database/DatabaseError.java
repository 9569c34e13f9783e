package com.google.firebase.database;

/**
 * Stand-in: why a FirebaseDatabase stand-in call failed.
 */
public class DatabaseError {

    private final Exception cause;

    private DatabaseError(Exception cause) {
        this.cause = cause;
    }

    public static DatabaseError fromException(Exception cause) {
        return new DatabaseError(cause);
    }

    public Exception toException() {
        return cause;
    }
}
