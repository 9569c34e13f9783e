/*
 * Database subtype of PlatformProperty; the constructor passes name and value straight up.
 */
package com.zennotor.app.data.config.property.platformProperty;

public class DatabaseProperty extends PlatformProperty {
    public DatabaseProperty(String name, String value) {
        super(name, value);
    }
}
