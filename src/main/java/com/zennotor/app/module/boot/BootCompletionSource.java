package com.zennotor.app.module.boot;

import app.action.Job;

public interface BootCompletionSource {

    void setHandler(Job listener);

    boolean isBootCompleted();

}
