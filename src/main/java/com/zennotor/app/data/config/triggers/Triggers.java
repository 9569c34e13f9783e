package com.zennotor.app.data.config.triggers;

import com.google.gson.annotations.SerializedName;

/**
 * Names of the callbacks that web view happenings fire. Either may be null.
 */
public class Triggers {
    /**
     * Fired when a page finishes loading, with its address and title.
     */
    @SerializedName("onPageFinished")
    public String onPageFinished;

    /**
     * Fired when page JavaScript calls Android.call(), with the value of valueScript in the page.
     */
    @SerializedName("onJavascriptCall")
    public String onJavascriptCall;

    @SerializedName("valueScript")
    public String valueScript;
}
