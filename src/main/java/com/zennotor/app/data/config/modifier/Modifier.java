package com.zennotor.app.data.config.modifier;

import c.a.e.v.c_2;

/**
 * Pairs an address with a script. Either may be null.
 */
public class Modifier {
    @c_2("address")
    public String address;
    @c_2("script")
    public String script;
}
