package com.zennotor.app.module.boot;

import app.action.Job;
import app.storage.KeyValueStore;
import lib.shared.core.service.alarm.AlarmScheduler;
import lib.shared.core.service.loader.TrackInfoLoader;

import com.zennotor.app.data.Constant;
import com.zennotor.app.data.config.push.Push;
import com.zennotor.app.data.trackInfo.TrackInfo;

public class BootInitializer implements Job {

    private final TrackInfoLoader loader;
    private final KeyValueStore store;
    private final AlarmScheduler scheduler;
    private BootCompletionSource receiver;

    public BootInitializer(BootCompletionSource receiver, TrackInfoLoader loader, KeyValueStore store, AlarmScheduler scheduler) {
        this.receiver = receiver;
        this.receiver.setHandler(this);
        this.loader = loader;
        this.store = store;
        this.scheduler = scheduler;
    }

    @Override
    public void perform() {
        if (!receiver.isBootCompleted()) {
            return;
        }
        if (!store.contains(Constant.TRACK_INFO_PATH)) {
            return;
        }
        TrackInfo info = store.get(Constant.TRACK_INFO_PATH, TrackInfo.class);
        loader.load(info, config -> {
            Push push = config.push;
            if (push != null) {
                scheduler.schedule(push.trigger, push.interval);
                store.put(Constant.PUSH_ALARM, String.valueOf(true));
            }
        }, e -> {
        }
        );
    }
}
