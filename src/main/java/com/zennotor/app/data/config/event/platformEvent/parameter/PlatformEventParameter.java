package com.zennotor.app.data.config.event.platformEvent.parameter;

import c.a.e.v.c_2;

/**
 * A name and value pair. Both are kept as strings, so numbers arrive as text.
 */
public class PlatformEventParameter {
    @c_2("name")
    public String name;
    @c_2("value")
    public String value;

    public PlatformEventParameter(String name, String value){
        this.name = name;
        this.value = value;
    }
}
