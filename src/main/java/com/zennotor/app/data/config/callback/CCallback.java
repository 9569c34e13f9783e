package com.zennotor.app.data.config.callback;

import c.a.e.v.c_2;

/**
 * Links an event name and a property name under one name. Any field may be null.
 */
public class CCallback {
    @c_2("eventName")
    public String eventName;

    @c_2("propertyName")
    public String propertyName;

    @c_2("name")
    public String name;
}
