/*
 * Facebook subtype of PlatformProperty; the constructor passes name and value straight up.
 */
package com.zennotor.app.data.config.property.platformProperty;

public class FacebookProperty extends PlatformProperty {
    public FacebookProperty(String name, String value) {
        super(name, value);
    }
}
