package com.zennotor.app.data.config.antiFraud;

import c.a.e.v.c_2;

/**
 * Holds a single status string. It may be null when the key is absent.
 */
public class AntiFraud {
    @c_2("status")
    public String status;
}
