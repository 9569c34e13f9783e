package com.zennotor.app.easyWebView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.bridge.JavascriptActionQueue;
import app.callback.ValueCallback;

import com.zennotor.app.easyWebView.callback.LoadCallback;
import com.zennotor.app.easyWebView.callback.PageListener;
import com.zennotor.app.easyWebView.callback.WebCallback;
import com.zennotor.app.easyWebView.callback.WebContent;
import com.zennotor.app.easyWebView.callback.WebEventHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's web view: a progress bar over the page, JavaScript reaching the app as "Android", and
 * the page's happenings handed to the listeners set on it.
 */
public class EasyWebView extends WebView {

    private final ProgressBar progressBar;
    private final JavascriptActionQueue actions = new JavascriptActionQueue();
    private final List<PageListener> pageListeners = new ArrayList<>();
    private LoadCallback loadCallback;
    private WebCallback webCallback;
    /**
     * The page progress that hides the progress bar; -1 while none is waited for.
     */
    private int closeProgress = -1;

    public EasyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(actions, "Android");
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadCallback != null) {
                    loadCallback.onLoaded(url);
                }
                for (PageListener listener : pageListeners) {
                    listener.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (webCallback != null && request.isForMainFrame()) {
                    webCallback.onError(request.getUrl().toString(), String.valueOf(error.getDescription()));
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                if (closeProgress >= 0 && progress >= closeProgress) {
                    progressBar.setVisibility(GONE);
                    closeProgress = -1;
                }
            }
        });
    }

    public void loadUrl(String url, LoadCallback callback) {
        loadCallback = callback;
        loadUrl(url);
    }

    public void showContent(WebContent content) {
        loadDataWithBaseURL(content.baseUrl, content.html, "text/html", "UTF-8", null);
    }

    /**
     * Shows the progress bar for delay milliseconds, while the modifiers change the page.
     */
    public void setProgressForModification(int delay) {
        progressBar.setVisibility(VISIBLE);
        postDelayed(() -> progressBar.setVisibility(GONE), delay);
    }

    /**
     * Shows the progress bar until the page's progress reaches closeProgress.
     */
    public void setProgressForWebSiteWithProgress(int closeProgress) {
        this.closeProgress = closeProgress;
        progressBar.setVisibility(VISIBLE);
    }

    public void evaluateScript(String script) {
        evaluateJavascript(script, null);
    }

    /**
     * Each call of Android.call() from the page reaches handler on the main thread.
     */
    public void setWebEventHandler(WebEventHandler handler) {
        actions.clear();
        actions.addAction(() -> post(handler::onEvent));
    }

    public void requestValue(String script, ValueCallback<String> callback) {
        evaluateJavascript(script, callback::accept);
    }

    /**
     * Each listener set is kept, and all of them hear of every page.
     */
    public void setPageListener(PageListener listener) {
        pageListeners.add(listener);
    }

    public void showWebView() {
        setVisibility(VISIBLE);
    }

    public void setWebCallback(WebCallback callback) {
        webCallback = callback;
    }
}
