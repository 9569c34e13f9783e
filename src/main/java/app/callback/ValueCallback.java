package app.callback;

/**
 * Receives one value, used here for results that arrive later.
 */
public interface ValueCallback<T> {

    void accept(T value);

}
