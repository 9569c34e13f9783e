package com.zennotor.app.data.config.callback;

import com.google.gson.annotations.SerializedName;

/**
 * Links an event name and a property name under one name. Any field may be null.
 */
public class Callback {
    @SerializedName("eventName")
    public String eventName;

    @SerializedName("propertyName")
    public String propertyName;

    @SerializedName("name")
    public String name;
}
