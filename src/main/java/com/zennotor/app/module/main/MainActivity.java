package com.zennotor.app.module.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.action.Step;
import app.callback.ValueCallback;
import app.storage.SharedPreferencesStore;
import lib.shared.core.service.alarm.AlarmScheduler;
import lib.shared.core.service.configuration.ConfigLoader;
import lib.shared.core.service.configuration.DefaultConfigLoader;
import lib.shared.core.service.counter.CounterStore;
import lib.shared.core.service.counter.DefaultCounterStore;
import lib.shared.core.service.event.adjust.AdjustEventRegistry;
import lib.shared.core.service.event.appmetrica.AppMetricaEventRegistry;
import lib.shared.core.service.event.database.DatabaseEventRegistry;
import lib.shared.core.service.event.facebook.FacebookEventRegistry;
import lib.shared.core.service.event.firebase.FirebaseEventRegistry;
import lib.shared.core.service.event.mytracker.MyTrackerEventRegistry;
import lib.shared.core.service.loader.DefaultTrackInfoLoader;
import lib.shared.core.service.loader.TrackInfoLoader;
import lib.shared.core.service.logging.DefaultEventLogger;
import lib.shared.core.service.property.database.DatabasePropertyRegistry;
import lib.shared.core.service.property.facebook.FacebookPropertyRegistry;
import lib.shared.core.service.property.firebase.FirebasePropertyRegistry;
import lib.shared.core.service.session.SessionIdentifier;
import lib.shared.core.service.source.context.ActivityContextSource;
import lib.shared.core.service.source.deeplink.DeepLinkReader;
import lib.shared.core.service.source.install.InstallReader;
import lib.shared.core.service.source.intent.LaunchIntentSource;
import lib.shared.core.service.tracking.click.ClickSource;
import lib.shared.core.service.tracking.click.DefaultClickSource;
import lib.shared.core.service.tracking.deeplink.DeepLinkSource;
import lib.shared.core.service.tracking.deeplink.DefaultDeepLinkSource;
import lib.shared.core.service.tracking.fetch.DefaultTrackInfoFetcher;
import lib.shared.core.service.tracking.fetch.TrackInfoFetcher;
import lib.shared.core.service.tracking.install.DefaultInstallSource;
import lib.shared.core.service.tracking.install.InstallSource;
import lib.shared.core.service.tracking.referrer.DefaultReferrerSource;
import lib.shared.core.service.tracking.referrer.ReferrerSource;

import com.burhanrashid52.photoeditor.EditImageActivity;
import com.zennotor.app.R;
import com.zennotor.app.data.config.progressBarConfig.ForWebSiteWithProgress;
import com.zennotor.app.data.config.progressBarConfig.ProgressBarConfig;
import com.zennotor.app.easyWebView.EasyWebView;
import com.zennotor.app.easyWebView.callback.LoadCallback;
import com.zennotor.app.easyWebView.callback.PageListener;
import com.zennotor.app.easyWebView.callback.WebCallback;
import com.zennotor.app.easyWebView.callback.WebContent;
import com.zennotor.app.easyWebView.callback.WebEventHandler;
import com.zennotor.app.module.main.back.BackPressHandler;

import java.util.Locale;

public class MainActivity extends AppCompatActivity implements MainView {

    private EasyWebView webView;
    private Step initializer;
    private DefaultEventLogger logger;
    private SessionIdentifier session;
    private boolean paused = false;
    private BackPressHandler backHandler;

    private void ensureWebView() {
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.easyWebView);
    }

    @Override
    public void loadUrl(String url, LoadCallback cb) {
        if (webView == null) {
            ensureWebView();
        }
        webView.loadUrl(url, cb);
    }

    @Override
    public void showContent(WebContent content) {
        if (webView == null) {
            ensureWebView();
        }
        webView.showContent(content);
    }

    @Override
    public void setProgressBar(ProgressBarConfig config) {
        if (webView == null) {
            ensureWebView();
        }
        if (config.forModification != null) {
            webView.setProgressForModification(config.forModification.delay);
        } else {
            ForWebSiteWithProgress websiteProgress = config.forWebSiteWithProgress;
            if (websiteProgress != null) {
                webView.setProgressForWebSiteWithProgress(websiteProgress.closeProgress);
            }
        }
    }

    @Override
    public void evaluateScript(String code) {
        runOnUiThread(() -> {
            if (webView == null) {
                ensureWebView();
            }
            webView.evaluateScript(code);
        });
    }

    @Override
    public void keyboardNotResize() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void setWebEventHandler(WebEventHandler handler) {
        if (webView == null) {
            ensureWebView();
        }
        webView.setWebEventHandler(handler);
    }

    @Override
    public void simulateTap() {
        if (webView == null) {
            ensureWebView();
        }
        long now = SystemClock.uptimeMillis();
        webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0));
    }

    @Override
    public void keyboardResize() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void requestValue(String code, ValueCallback<String> cb) {
        if (webView == null) {
            ensureWebView();
        }
        webView.requestValue(code, cb);
    }

    @Override
    public void setBackHandler(BackPressHandler handler) {
        this.backHandler = handler;
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void whenReady(Step start) {
        this.initializer = start;
    }

    @Override
    public void setPageListener(PageListener l) {
        if (webView == null) {
            ensureWebView();
        }
        webView.setPageListener(l);
    }

    @Override
    public void onBackPressed() {
        if (backHandler != null) {
            backHandler.handleBackPress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.SplashTheme);
        super.onCreate(savedInstanceState);

        ConfigLoader configLoader = new DefaultConfigLoader();
        session = new SessionIdentifier(this);
        SharedPreferencesStore prefs = new SharedPreferencesStore(this);
        logger = new DefaultEventLogger();

        FirebasePropertyRegistry firebaseProps = new FirebasePropertyRegistry(this);
        FacebookPropertyRegistry facebookProps = new FacebookPropertyRegistry();
        DatabasePropertyRegistry databaseProps = new DatabasePropertyRegistry(session);

        AdjustEventRegistry adjustEvents = new AdjustEventRegistry();
        FirebaseEventRegistry firebaseEvents = new FirebaseEventRegistry(this);
        FacebookEventRegistry facebookEvents = new FacebookEventRegistry(this);
        DatabaseEventRegistry databaseEvents = new DatabaseEventRegistry(session);
        AppMetricaEventRegistry appMetricaEvents = new AppMetricaEventRegistry();
        MyTrackerEventRegistry myTrackerEvents = new MyTrackerEventRegistry();

        TrackInfoLoader trackInfoLoader = new DefaultTrackInfoLoader(prefs, firebaseProps);

        ActivityContextSource contextSource = new ActivityContextSource(this);
        LaunchIntentSource intentSource = new LaunchIntentSource(getIntent());
        DeepLinkReader deepLinkReader = new DeepLinkReader();
        InstallReader installReader = new InstallReader();
        TrackInfoFetcher trackInfoFetcher = new DefaultTrackInfoFetcher(contextSource);
        ClickSource clickSource = new DefaultClickSource();
        ReferrerSource referrerSource = new DefaultReferrerSource(intentSource);
        DeepLinkSource deepLinkSource = new DefaultDeepLinkSource(deepLinkReader);
        InstallSource installSource = new DefaultInstallSource(installReader);
        CounterStore counterStore = new DefaultCounterStore();
        AlarmScheduler alarm = new AlarmScheduler(getApplicationContext());

        new MainPresenter(
                this,
                session,
                configLoader,
                trackInfoLoader,
                prefs,
                logger,
                firebaseProps,
                facebookProps,
                databaseProps,
                adjustEvents,
                firebaseEvents,
                facebookEvents,
                databaseEvents,
                appMetricaEvents,
                myTrackerEvents,
                trackInfoFetcher,
                clickSource,
                referrerSource,
                deepLinkSource,
                installSource,
                counterStore,
                alarm
        );

        initializer.execute();

        StringBuilder sb = new StringBuilder();
        sb.append("onCreate / ")
                .append(System.getProperty("os.version")).append(" / ")
                .append(Build.VERSION.SDK).append(" / ")
                .append(Build.DEVICE).append(" / ")
                .append(Build.MODEL).append(" / ")
                .append(Build.PRODUCT);

        Locale locale = Locale.getDefault();
        sb.append("/").append(locale.getCountry());
        logger.log(session.getId(), sb.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logger.log(session.getId(), "onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.paused = true;
        logger.log(session.getId(), "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            logger.log(session.getId(), "onResume");
        }
        paused = false;
    }

    @Override
    public void showWebView() {
        if (webView == null) {
            ensureWebView();
        }
        webView.showWebView();
    }

    @Override
    public void setWebCallback(WebCallback cb) {
        if (webView == null) {
            ensureWebView();
        }
        webView.setWebCallback(cb);
    }

    @Override
    public boolean canGoBack() {
        if (webView == null) {
            ensureWebView();
        }
        return webView.canGoBack();
    }

    @Override
    public void goBack() {
        if (webView == null) {
            ensureWebView();
        }
        webView.goBack();
    }

    @Override
    public String getPageTitle() {
        if (webView == null) {
            ensureWebView();
        }
        return webView.getTitle();
    }

    @Override
    public void openImageEditor() {
        runOnUiThread(() -> {
            Intent intent = new Intent(MainActivity.this, EditImageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
    }
}
