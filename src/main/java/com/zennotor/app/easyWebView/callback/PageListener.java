package com.zennotor.app.easyWebView.callback;

/**
 * Told the address of each page that finishes loading.
 */
public interface PageListener {
    void onPageFinished(String url);
}
