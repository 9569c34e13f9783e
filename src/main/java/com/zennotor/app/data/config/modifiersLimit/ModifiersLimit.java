package com.zennotor.app.data.config.modifiersLimit;

import c.a.e.v.c_2;

/**
 * Kept as a string, not a number. It is null when the key is absent.
 */
public class ModifiersLimit {
    @c_2("hold")
    public String hold;
}
