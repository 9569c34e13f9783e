package com.zennotor.app.data.config.startUrl;

import com.google.gson.annotations.SerializedName;

/**
 * The start page's address, before the id, the token and the track info are added.
 */
public class StartUrl {
    @SerializedName("url")
    public String url;
}
