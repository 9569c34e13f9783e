/*
 * Name/value pair shared by every platform property subtype; the constructor stores both strings
 * unchanged, null included.
 */
package com.zennotor.app.data.config.property.platformProperty;

import com.google.gson.annotations.SerializedName;

public class PlatformProperty {
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;

    public PlatformProperty(String name, String value){
        this.name = name;
        this.value = value;
    }
}
