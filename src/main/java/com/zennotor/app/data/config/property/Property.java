/*
 * Named user property with optional per-platform forms for database, Firebase and Facebook, each
 * null when its JSON key is absent. There is no Adjust field here, so an AdjustProperty is never
 * read into this object.
 */
package com.zennotor.app.data.config.property;

import com.google.gson.annotations.SerializedName;

import com.zennotor.app.data.config.property.platformProperty.DatabaseProperty;
import com.zennotor.app.data.config.property.platformProperty.FacebookProperty;
import com.zennotor.app.data.config.property.platformProperty.FirebaseProperty;

public class Property {
    @SerializedName("name")
    public String name;

    @SerializedName("databaseProperty")
    public DatabaseProperty databaseProperty;

    @SerializedName("firebaseProperty")
    public FirebaseProperty firebaseProperty;

    @SerializedName("facebookProperty")
    public FacebookProperty facebookProperty;

}
