package com.zennotor.app.data.config.progressBarConfig;

import c.a.e.v.c_2;

public class ForWebSiteWithProgress {
    /**
     * A primitive, so an absent key leaves 0.
     */
    @c_2("closeProgress")
    public int closeProgress;
}
