/*
 * Delay for the modification progress bar; a missing JSON key leaves it 0.
 */
package com.zennotor.app.data.config.progressBarConfig;

import com.google.gson.annotations.SerializedName;

public class ForModification {
    @SerializedName("delay")
    public int delay;
}
