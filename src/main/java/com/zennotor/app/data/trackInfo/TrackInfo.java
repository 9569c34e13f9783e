package com.zennotor.app.data.trackInfo;

import com.google.gson.annotations.SerializedName;

/**
 * What one attribution source found: the source's name and the link it reported.
 */
public class TrackInfo {
    @SerializedName("source")
    public String source;

    @SerializedName("deepLink")
    public String deepLink;

    public TrackInfo(String source, String deepLink) {
        this.source = source;
        this.deepLink = deepLink;
    }
}
