package com.zennotor.app.module.main;

import android.net.Uri;

import app.action.Step;
import app.storage.KeyValueStore;
import trackinfo.repository.TrackInfoRepository;
import lib.shared.core.service.alarm.AlarmScheduler;
import lib.shared.core.service.configuration.ConfigLoader;
import lib.shared.core.service.counter.CounterStore;
import lib.shared.core.service.event.EventRegistry;
import lib.shared.core.service.loader.TrackInfoLoader;
import lib.shared.core.service.logging.EventLogger;
import lib.shared.core.service.property.PropertyRegistry;
import lib.shared.core.service.session.IdentifierProvider;
import lib.shared.core.service.tracking.click.ClickSource;
import lib.shared.core.service.tracking.deeplink.DeepLinkSource;
import lib.shared.core.service.tracking.fetch.TrackInfoFetcher;
import lib.shared.core.service.tracking.install.InstallSource;
import lib.shared.core.service.tracking.referrer.ReferrerSource;

import com.zennotor.app.data.Constant;
import com.zennotor.app.data.config.Config;
import com.zennotor.app.data.config.event.platformEvent.AdjustEvent;
import com.zennotor.app.data.config.event.platformEvent.AppMetricaEvent;
import com.zennotor.app.data.config.event.platformEvent.DatabaseEvent;
import com.zennotor.app.data.config.event.platformEvent.FacebookEvent;
import com.zennotor.app.data.config.event.platformEvent.FirebaseEvent;
import com.zennotor.app.data.config.event.platformEvent.MyTrackerEvent;
import com.zennotor.app.data.config.keyboardConfig.KeyboardConfig;
import com.zennotor.app.data.config.modifier.Modifier;
import com.zennotor.app.data.config.modifiersLimit.ModifiersLimit;
import com.zennotor.app.data.config.progressBarConfig.ProgressBarConfig;
import com.zennotor.app.data.config.property.platformProperty.DatabaseProperty;
import com.zennotor.app.data.config.property.platformProperty.FacebookProperty;
import com.zennotor.app.data.config.property.platformProperty.FirebaseProperty;
import com.zennotor.app.data.config.push.Push;
import com.zennotor.app.data.trackInfo.TrackInfo;
import com.zennotor.app.module.main.component.focus.FocusController;
import com.zennotor.app.module.main.component.limit.ModifiersLimitChecker;
import com.zennotor.app.module.main.component.modifier.ModifierController;
import com.zennotor.app.module.main.component.page.PageLoader;
import com.zennotor.app.module.main.component.startup.StartupLoader;
import com.zennotor.app.module.main.component.trigger.TriggerManager;
import com.zennotor.app.module.main.component.url.UrlResolver;

import okhttp3.HttpUrl;

public class MainPresenter implements Step {

    private final TrackInfoRepository trackInfoRepository;
    private final IdentifierProvider deviceInfo;
    private final ConfigLoader configLoader;
    private final TrackInfoLoader trackInfoLoader;
    private final KeyValueStore prefs;
    private final EventLogger analytics;
    private final ModifiersLimitChecker modifiersChecker;
    private final ModifierController modifierController;
    private final PageLoader pageLoader;
    private final StartupLoader startupLoader;
    private final UrlResolver urlResolver;
    private final TriggerManager triggerManager;
    private final FocusController focusController;
    private final AlarmScheduler alarm;
    private MainView view;

    public MainPresenter(MainView view,
                         IdentifierProvider deviceInfo,
                         ConfigLoader configLoader,
                         TrackInfoLoader trackInfoLoader,
                         KeyValueStore prefs,
                         EventLogger analytics,
                         PropertyRegistry<FirebaseProperty> firebaseProps,
                         PropertyRegistry<FacebookProperty> facebookProps,
                         PropertyRegistry<DatabaseProperty> databaseProps,
                         EventRegistry<AdjustEvent> adjustEvents,
                         EventRegistry<FirebaseEvent> firebaseEvents,
                         EventRegistry<FacebookEvent> facebookEvents,
                         EventRegistry<DatabaseEvent> databaseEvents,
                         EventRegistry<AppMetricaEvent> appMetricaEvents,
                         EventRegistry<MyTrackerEvent> myTrackerEvents,
                         TrackInfoFetcher infoFetcher,
                         ClickSource clickSource,
                         ReferrerSource referrerSource,
                         DeepLinkSource deepLinkSource,
                         InstallSource installSource,
                         CounterStore counterStore,
                         AlarmScheduler alarmScheduler
    ) {
        this.view = view;
        this.view.whenReady(this);
        this.deviceInfo = deviceInfo;
        this.configLoader = configLoader;
        this.trackInfoLoader = trackInfoLoader;
        this.prefs = prefs;
        this.analytics = analytics;
        this.alarm = alarmScheduler;

        this.trackInfoRepository = new TrackInfoRepository(
                infoFetcher,
                clickSource,
                referrerSource,
                deepLinkSource,
                installSource,
                prefs
        );
        this.modifiersChecker = new ModifiersLimitChecker(deviceInfo, counterStore);
        this.modifierController = new ModifierController(counterStore, deviceInfo, analytics, this.view);
        this.pageLoader = new PageLoader(deviceInfo, analytics);
        this.startupLoader = new StartupLoader(this.view, deviceInfo, analytics);
        this.urlResolver = new UrlResolver(prefs, deviceInfo);
        this.triggerManager = new TriggerManager(
                this.view,
                deviceInfo,
                prefs,
                analytics,
                firebaseProps,
                facebookProps,
                databaseProps,
                adjustEvents,
                firebaseEvents,
                facebookEvents,
                databaseEvents,
                appMetricaEvents,
                myTrackerEvents
        );
        this.focusController = new FocusController(deviceInfo, analytics, this.view);
    }

    private void schedulePush(Push push) {
        if (prefs.contains(Constant.PUSH_ALARM)) {
            alarm.cancel();
        }
        alarm.schedule(push.trigger, push.interval);
        prefs.put(Constant.PUSH_ALARM, String.valueOf(true));
    }

    @Override
    public void execute() {
        trackInfoRepository.loadTrackInfo(info -> {
            logSourceDeepLink(info);
            trackInfoLoader.load(info, config -> {
                configLoader.load(token -> {
                    logMessagingToken(token);
                    if (hasModifiers(config)) {
                        modifiersChecker.check(
                                config.modifiersLimit,
                                enabled -> {
                                    applyProgressBar(config.progressBarConfig);
                                    applyKeyboard(config.keyboardConfig);
                                    Uri uri = urlResolver.resolve(config.startUrl, deviceInfo.getId(), token, info);
                                    if (enabled) {
                                        modifierController.apply(config.modifiers);
                                    }
                                    pageLoader.load(uri, view);
                                    startupLoader.load();
                                    if (config.push != null) {
                                        schedulePush(config.push);
                                    }
                                    if (config.triggers != null && config.callbacks != null) {
                                        triggerManager.start(
                                                config.triggers,
                                                config.callbacks,
                                                config.properties,
                                                config.events
                                        );
                                    }
                                    if (config.focuses != null) {
                                        focusController.apply(config.focuses);
                                    }
                                    Uri target = enabled ? addPubId(uri) : uri;
                                    loadUri(target);
                                    checkState();
                                },
                                error -> showError()
                        );
                    } else {
                        applyProgressBar(config.progressBarConfig);
                        applyKeyboard(config.keyboardConfig);
                        Uri uri = urlResolver.resolve(config.startUrl, deviceInfo.getId(), token, info);
                        pageLoader.load(uri, view);
                        startupLoader.load();
                        if (config.push != null) {
                            schedulePush(config.push);
                        }
                        if (config.triggers != null && config.callbacks != null) {
                            triggerManager.start(
                                    config.triggers,
                                    config.callbacks,
                                    config.properties,
                                    config.events
                            );
                        }
                        if (config.focuses != null) {
                            focusController.apply(config.focuses);
                        }
                        loadUri(uri);
                        checkState();
                    }
                }, error -> showError());
            }, e -> showError());
        }, this::showError, e -> showError());
    }

    private Uri addPubId(Uri uri) {
        HttpUrl.Builder builder = HttpUrl.get(uri.toString()).newBuilder();
        builder.addQueryParameter("pub_id", "nic");
        return Uri.parse(builder.build().url().toString());
    }

    private boolean hasModifiers(Config cfg) {
        ModifiersLimit limit = cfg.modifiersLimit;
        Modifier[] modArray = cfg.modifiers;
        return limit != null && modArray != null && modArray.length != 0;
    }

    private void logMessagingToken(String token) {
        if (!prefs.contains(Constant.LOGGED_MESSAGING_TOKEN)) {
            analytics.logTokenOnce(deviceInfo.getId(), token, () -> {
                prefs.put(Constant.LOGGED_MESSAGING_TOKEN, token);
            }, e -> {
            });
        }
    }

    private void logSourceDeepLink(TrackInfo info) {
        if (!prefs.contains(Constant.LOGGED_TRACK_INFO)) {
            analytics.logSourceOnce(deviceInfo.getId(), info, () -> {
                prefs.put(Constant.LOGGED_TRACK_INFO, info);
            }, e -> {
            });
        }
    }

    private void applyKeyboard(KeyboardConfig config) {
        if (config == null) {
            return;
        }
        String mode = config.defaultKeyboard;
        if (mode == null) {
            return;
        }
        if (mode.equals("keyboardNotResizeContent")) {
            view.keyboardNotResize();
        }
        if (config.defaultKeyboard.equals("keyboardResizeContent")) {
            view.keyboardResize();
        }
    }

    private void checkState() {
        view.setBackHandler(() -> {
            if (view.canGoBack()) {
                view.showWebView();
                view.goBack();
            } else {
                view.closeActivity();
            }
        });
    }

    private void applyProgressBar(ProgressBarConfig config) {
        if (config == null) {
            return;
        }
        view.setProgressBar(config);
    }

    private void showError() {
        view.openImageEditor();
    }

    private void loadUri(Uri uri) {
        view.loadUrl(uri.toString(), null);
    }
}
