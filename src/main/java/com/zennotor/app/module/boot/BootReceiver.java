package com.zennotor.app.module.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.action.Job;
import app.storage.KeyValueStore;
import app.storage.SharedPreferencesStore;
import lib.shared.core.service.alarm.AlarmScheduler;
import lib.shared.core.service.loader.DefaultTrackInfoLoader;
import lib.shared.core.service.loader.TrackInfoLoader;
import lib.shared.core.service.property.firebase.FirebasePropertyRegistry;

import java.util.Objects;

/** Listens for the device boot-completed broadcast. */
public class BootReceiver extends BroadcastReceiver implements BootCompletionSource {

    private Job listener;
    private Intent intent;

    @Override
    public void setHandler(Job listener) {
        this.listener = listener;
    }

    @Override
    public boolean isBootCompleted() {
        return Objects.equals(intent.getAction(), "android.intent.action.BOOT_COMPLETED");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.intent = intent;

        FirebasePropertyRegistry firebaseProps = new FirebasePropertyRegistry(context);
        SharedPreferencesStore prefs = new SharedPreferencesStore(context);
        TrackInfoLoader trackInfoLoader = new DefaultTrackInfoLoader(prefs, firebaseProps);
        KeyValueStore keyValueStore = new SharedPreferencesStore(context);
        AlarmScheduler alarmScheduler = new AlarmScheduler(context);

        BootInitializer bootInitializer = new BootInitializer(
                this,
                trackInfoLoader,
                keyValueStore,
                alarmScheduler
        );

        listener.perform();
    }
}
