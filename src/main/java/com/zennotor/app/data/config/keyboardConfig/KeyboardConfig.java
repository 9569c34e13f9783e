package com.zennotor.app.data.config.keyboardConfig;

import c.a.e.v.c_2;

/**
 * A single string. It is null when the key is absent.
 */
public class KeyboardConfig {
    @c_2("defaultKeyboard")
    public String defaultKeyboard;
}
