package com.zennotor.app.easyWebView.callback;

/**
 * HTML shown in the web view in place of a page.
 */
public class WebContent {
    public final String baseUrl;
    public final String html;

    public WebContent(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
