package com.zennotor.app.module.main.component.page;

import android.net.Uri;

import lib.shared.core.service.logging.EventLogger;
import lib.shared.core.service.session.IdentifierProvider;

import com.zennotor.app.module.main.MainView;

/**
 * Logs each page that loads in the view.
 */
public class PageLoader {

    private final IdentifierProvider identifierProvider;
    private final EventLogger logger;

    public PageLoader(IdentifierProvider identifierProvider, EventLogger logger) {
        this.identifierProvider = identifierProvider;
        this.logger = logger;
    }

    public void load(Uri uri, MainView view) {
        view.setPageListener(url -> logger.log(identifierProvider.getId(), "onPageFinished / " + url));
    }
}
