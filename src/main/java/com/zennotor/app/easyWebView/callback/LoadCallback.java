package com.zennotor.app.easyWebView.callback;

/**
 * Told each time a page that EasyWebView.loadUrl started, or one it led to, has loaded.
 */
public interface LoadCallback {
    void onLoaded(String url);
}
