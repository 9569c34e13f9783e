/*
 * closeProgress is held as an int; a missing JSON key leaves it 0.
 */
package com.zennotor.app.data.config.progressBarConfig;

import com.google.gson.annotations.SerializedName;

public class ForWebSiteWithProgress {
    @SerializedName("closeProgress")
    public int closeProgress;
}
