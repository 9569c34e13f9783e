/*
 * Push settings: interval and trigger as long numbers, plus the ordered list of message contents.
 */
package com.zennotor.app.data.config.push;

import com.google.gson.annotations.SerializedName;

public class Push {
    @SerializedName("interval")
    public long interval;
    @SerializedName("trigger")
    public long trigger;
    @SerializedName("contents")
    public Content[] contents;
}
