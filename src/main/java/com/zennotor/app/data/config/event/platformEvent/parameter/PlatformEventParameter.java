/*
 * One name/value pair of an event parameter; both stay strings, and the value is never parsed into
 * a number or boolean.
 */
package com.zennotor.app.data.config.event.platformEvent.parameter;

import com.google.gson.annotations.SerializedName;

public class PlatformEventParameter {
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;

    public PlatformEventParameter(String name, String value){
        this.name = name;
        this.value = value;
    }
}
