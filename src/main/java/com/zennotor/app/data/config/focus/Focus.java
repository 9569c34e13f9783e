package com.zennotor.app.data.config.focus;

import c.a.e.v.c_2;

/**
 * Pairs a selector with an address. Either may be null.
 */
public class Focus {
    @c_2("selector")
    public String selector;
    @c_2("address")
    public String address;
}
