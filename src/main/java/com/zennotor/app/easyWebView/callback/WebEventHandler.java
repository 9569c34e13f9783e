package com.zennotor.app.easyWebView.callback;

/**
 * Told on the main thread each time page JavaScript calls Android.call().
 */
public interface WebEventHandler {
    void onEvent();
}
