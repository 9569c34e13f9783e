package com.zennotor.app.data.config.property.platformProperty;

import c.a.e.v.c_2;

/**
 * A name and value pair, both strings. The constructor stores them unchecked.
 */
public class PlatformProperty {
    @c_2("name")
    public String name;
    @c_2("value")
    public String value;

    public PlatformProperty(String name, String value){
        this.name = name;
        this.value = value;
    }
}
