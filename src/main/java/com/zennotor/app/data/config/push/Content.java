/*
 * One push message: a title, body text and a bigPicture string, all read from JSON.
 */
package com.zennotor.app.data.config.push;

import com.google.gson.annotations.SerializedName;

public class Content {
    @SerializedName("title")
    public String title;
    @SerializedName("text")
    public String text;
    @SerializedName("bigPicture")
    public String bigPicture;
}
