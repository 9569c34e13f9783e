package com.zennotor.app.module.main.component.startup;

import android.text.Html;

import lib.shared.core.service.logging.EventLogger;
import lib.shared.core.service.session.IdentifierProvider;

import com.zennotor.app.easyWebView.callback.WebContent;
import com.zennotor.app.module.main.MainView;

/**
 * Readies the view for the start page: a page that can't be loaded is logged and its error shown
 * in its place.
 */
public class StartupLoader {

    private final MainView view;
    private final IdentifierProvider identifierProvider;
    private final EventLogger logger;

    public StartupLoader(MainView view, IdentifierProvider identifierProvider, EventLogger logger) {
        this.view = view;
        this.identifierProvider = identifierProvider;
        this.logger = logger;
    }

    public void load() {
        view.setWebCallback((url, description) -> {
            logger.log(identifierProvider.getId(), "onReceivedError / " + url + " / " + description);
            view.showContent(new WebContent(url, "<html><body><p>" + Html.escapeHtml(description) + "</p></body></html>"));
        });
    }
}
