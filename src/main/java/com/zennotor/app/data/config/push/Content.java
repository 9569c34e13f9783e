package com.zennotor.app.data.config.push;

import c.a.e.v.c_2;

/**
 * Any of the three strings may be null.
 */
public class Content {
    @c_2("title")
    public String title;
    @c_2("text")
    public String text;
    @c_2("bigPicture")
    public String bigPicture;
}
