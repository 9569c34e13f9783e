package app.callback;

/**
 * Callback with no argument, for outcomes that carry no value.
 */
public interface VoidCallback {
    void call();
}
