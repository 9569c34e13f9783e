package com.zennotor.app.data.config.push;

import c.a.e.v.c_2;

/**
 * interval and trigger are primitives, so absent keys leave 0. contents may be null.
 */
public class Push {
    @c_2("interval")
    public long interval;
    @c_2("trigger")
    public long trigger;
    @c_2("contents")
    public Content[] contents;
}
