/*
 * Holds the anti-fraud section, read from JSON key status as text.
 */
package com.zennotor.app.data.config.antiFraud;

import com.google.gson.annotations.SerializedName;

public class AntiFraud {
    @SerializedName("status")
    public String status;
}
