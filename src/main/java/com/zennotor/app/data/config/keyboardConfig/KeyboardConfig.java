/*
 * Holds the default keyboard setting as a string from JSON key defaultKeyboard.
 */
package com.zennotor.app.data.config.keyboardConfig;

import com.google.gson.annotations.SerializedName;

public class KeyboardConfig {
    @SerializedName("defaultKeyboard")
    public String defaultKeyboard;
}
