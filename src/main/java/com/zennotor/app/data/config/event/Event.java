package com.zennotor.app.data.config.event;

import c.a.e.v.c_2;

import com.zennotor.app.data.config.event.platformEvent.AAdjustEvent;
import com.zennotor.app.data.config.event.platformEvent.AppMetricaEvent;
import com.zennotor.app.data.config.event.platformEvent.DatabaseEvent;
import com.zennotor.app.data.config.event.platformEvent.FacebookEvent;
import com.zennotor.app.data.config.event.platformEvent.FirebaseEvent;
import com.zennotor.app.data.config.event.platformEvent.MyTrackerEvent;

/**
 * One named event with an optional entry for each platform. Unused platform entries stay null.
 */
public class Event {
    @c_2("name")
    public String name;

    @c_2("databaseEvent")
    public DatabaseEvent databaseEvent;

    @c_2("firebaseEvent")
    public FirebaseEvent firebaseEvent;

    @c_2("facebookEvent")
    public FacebookEvent facebookEvent;

    @c_2("appmetricaEvent")
    public AppMetricaEvent appmetricaEvent;

    @c_2("adjustEvent")
    public AAdjustEvent adjustEvent;

    @c_2("mytrackerEvent")
    public MyTrackerEvent mytrackerEvent;

    /**
     * Boxed, so an absent key leaves null, which differs from false.
     */
    @c_2("once")
    public Boolean once;
}
