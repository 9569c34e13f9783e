/*
 * Groups the two progress-bar settings; either nested object is null when its JSON key is absent,
 * so check it before reading delay or closeProgress.
 */
package com.zennotor.app.data.config.progressBarConfig;

import com.google.gson.annotations.SerializedName;

public class ProgressBarConfig {
    @SerializedName("forModification")
    public ForModification forModification;
    @SerializedName("forWebSiteWithProgress")
    public ForWebSiteWithProgress forWebSiteWithProgress;
}
