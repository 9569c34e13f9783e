package com.zennotor.app.easyWebView.callback;

/**
 * Told when a page can't be loaded.
 */
public interface WebCallback {
    void onError(String url, String description);
}
