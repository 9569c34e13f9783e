package com.zennotor.app.data.config.progressBarConfig;

import c.a.e.v.c_2;

public class ForModification {
    /**
     * A primitive, so an absent key leaves 0.
     */
    @c_2("delay")
    public int delay;
}
