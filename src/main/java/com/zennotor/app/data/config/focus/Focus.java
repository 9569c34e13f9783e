/*
 * Pairs a selector string with an address string, each read from JSON by name.
 */
package com.zennotor.app.data.config.focus;

import com.google.gson.annotations.SerializedName;

public class Focus {
    @SerializedName("selector")
    public String selector;
    @SerializedName("address")
    public String address;
}
