/*
 * Describes one named tracking event and, for each analytics destination, the destination-specific
 * form of it. Gson fills every field from the JSON key named in its annotation, and a destination
 * field stays null when its key is absent.
 */
package com.zennotor.app.data.config.event;

import com.google.gson.annotations.SerializedName;

import com.zennotor.app.data.config.event.platformEvent.AdjustEvent;
import com.zennotor.app.data.config.event.platformEvent.AppMetricaEvent;
import com.zennotor.app.data.config.event.platformEvent.DatabaseEvent;
import com.zennotor.app.data.config.event.platformEvent.FacebookEvent;
import com.zennotor.app.data.config.event.platformEvent.FirebaseEvent;
import com.zennotor.app.data.config.event.platformEvent.MyTrackerEvent;

public class Event {
    @SerializedName("name")
    public String name;

    @SerializedName("databaseEvent")
    public DatabaseEvent databaseEvent;

    @SerializedName("firebaseEvent")
    public FirebaseEvent firebaseEvent;

    @SerializedName("facebookEvent")
    public FacebookEvent facebookEvent;

    @SerializedName("appmetricaEvent")
    public AppMetricaEvent appmetricaEvent;

    @SerializedName("adjustEvent")
    public AdjustEvent adjustEvent;

    @SerializedName("mytrackerEvent")
    public MyTrackerEvent mytrackerEvent;

    /**
     * Boxed Boolean, so it stays null when the JSON omits the key, which callers can tell apart
     * from false.
     */
    @SerializedName("once")
    public Boolean once;
}
