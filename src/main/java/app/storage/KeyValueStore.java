package app.storage;

import java.lang.reflect.Type;

/**
 * Typed persistence; get takes a reflective Type so generic values can be read back.
 */
public interface KeyValueStore {

    <T> void put(String key, T value);

    boolean contains(String key);

    <T> T get(String key, Type type);
}
