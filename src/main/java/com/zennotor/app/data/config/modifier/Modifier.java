/*
 * One modifier entry: an address string paired with a script string, both from JSON.
 */
package com.zennotor.app.data.config.modifier;

import com.google.gson.annotations.SerializedName;

public class Modifier {
    @SerializedName("address")
    public String address;
    @SerializedName("script")
    public String script;
}
