/*
 * Single hold value for the modifiers limit, kept as a string, not a number.
 */
package com.zennotor.app.data.config.modifiersLimit;

import com.google.gson.annotations.SerializedName;

public class ModifiersLimit {
    @SerializedName("hold")
    public String hold;
}
