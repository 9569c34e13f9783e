package com.zennotor.app.module.main.component.page;

import android.net.Uri;

import lib.shared.core.service.logging.EventLogger;
import lib.shared.core.service.session.IdentifierProvider;

import com.zennotor.app.module.main.MainView;

/**
 * Loads the start page in the view and logs each page that loads.
 */
public class PageLoader {

    private final IdentifierProvider identifierProvider;
    private final EventLogger logger;

    public PageLoader(IdentifierProvider identifierProvider, EventLogger logger) {
        this.identifierProvider = identifierProvider;
        this.logger = logger;
    }

    public void load(Uri uri, MainView view) {
        view.loadUrl(uri.toString(), url -> logger.log(identifierProvider.getId(), "onPageFinished / " + url));
    }
}
