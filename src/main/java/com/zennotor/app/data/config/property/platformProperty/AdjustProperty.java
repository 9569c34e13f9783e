/*
 * Adjust subtype of PlatformProperty; the constructor passes name and value straight up.
 */
package com.zennotor.app.data.config.property.platformProperty;

public class AdjustProperty extends PlatformProperty {
    public AdjustProperty(String name, String value) {
        super(name, value);
    }
}
