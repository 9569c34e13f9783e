/*
 * Key names for stored app values, kept as string constants so every reader and writer of one
 * entry uses the same key.
 */
package com.zennotor.app.data;

public class Constant {
    public static final String SHARED_PREFERENCES = "SHARED_PREFERENCES";
    public static final String TRACK_INFO_PATH = "TRACK_INFO_PATH";
    public static final String LOGGED_MESSAGING_TOKEN = "LOGGED_MESSAGING_TOKEN";
    public static final String EVENT_PATH = "EVENT_PATH";
    public static final String PROPERTY_PATH = "PROPERTY_PATH";
    public static final String PUSH_ALARM = "PUSH_ALARM";
    public static final String PUSH_LAST_CONTENT_INDEX = "PUSH_LAST_CONTENT_INDEX";
    /**
     * The key text is LOGGED_SOURCE_DEEP_LINK, not the field name, so code must go through this
     * constant to find the stored value.
     */
    public static final String LOGGED_TRACK_INFO = "LOGGED_SOURCE_DEEP_LINK";
}
