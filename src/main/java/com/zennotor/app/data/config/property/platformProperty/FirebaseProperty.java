/*
 * Firebase subtype of PlatformProperty; the constructor passes name and value straight up.
 */
package com.zennotor.app.data.config.property.platformProperty;

public class FirebaseProperty extends PlatformProperty {
    public FirebaseProperty(String name, String value) {
        super(name, value);
    }
}
