package com.zennotor.app.data.config.property;

import c.a.e.v.c_2;

import com.zennotor.app.data.config.property.platformProperty.DatabaseProperty;
import com.zennotor.app.data.config.property.platformProperty.FacebookProperty;
import com.zennotor.app.data.config.property.platformProperty.FirebaseProperty;

/**
 * One named property with an optional entry for each platform. Unused entries stay null.
 */
public class Property {
    @c_2("name")
    public String name;

    @c_2("databaseProperty")
    public DatabaseProperty databaseProperty;

    @c_2("firebaseProperty")
    public FirebaseProperty firebaseProperty;

    @c_2("facebookProperty")
    public FacebookProperty facebookProperty;

}
