package com.zennotor.app.module.main;

import app.action.ReadyRegistrar;
import app.callback.ValueCallback;

import com.zennotor.app.data.config.progressBarConfig.ProgressBarConfig;
import com.zennotor.app.easyWebView.callback.LoadCallback;
import com.zennotor.app.easyWebView.callback.PageListener;
import com.zennotor.app.easyWebView.callback.WebCallback;
import com.zennotor.app.easyWebView.callback.WebContent;
import com.zennotor.app.easyWebView.callback.WebEventHandler;
import com.zennotor.app.module.main.back.BackPressHandler;

public interface MainView extends ReadyRegistrar {

    void loadUrl(String url, LoadCallback callback);

    void showContent(WebContent content);

    void setProgressBar(ProgressBarConfig config);

    void evaluateScript(String script);

    void keyboardNotResize();

    void setWebEventHandler(WebEventHandler handler);

    void simulateTap();

    void keyboardResize();

    void requestValue(String key, ValueCallback<String> callback);

    void setBackHandler(BackPressHandler handler);

    void closeActivity();

    void setPageListener(PageListener listener);

    void showWebView();

    void setWebCallback(WebCallback callback);

    boolean canGoBack();

    void goBack();

    String getPageTitle();

    void openImageEditor();
}
