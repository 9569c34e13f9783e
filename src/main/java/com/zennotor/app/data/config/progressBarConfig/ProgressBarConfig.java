package com.zennotor.app.data.config.progressBarConfig;

import c.a.e.v.c_2;

/**
 * Two nested settings. Either may be null, so check before reading delay or closeProgress.
 */
public class ProgressBarConfig {
    @c_2("forModification")
    public ForModification forModification;
    @c_2("forWebSiteWithProgress")
    public ForWebSiteWithProgress forWebSiteWithProgress;
}
