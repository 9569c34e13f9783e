package com.zennotor.app.module.main.component.focus;

import lib.shared.core.service.logging.EventLogger;
import lib.shared.core.service.session.IdentifierProvider;

import com.zennotor.app.data.config.focus.Focus;
import com.zennotor.app.module.main.MainView;

import org.json.JSONObject;

public class FocusController {

    private final IdentifierProvider identifierProvider;
    private final EventLogger logger;
    private final MainView view;

    public FocusController(IdentifierProvider identifierProvider, EventLogger logger, MainView view) {
        this.identifierProvider = identifierProvider;
        this.logger = logger;
        this.view = view;
    }

    /**
     * On every page whose address contains a focus's address, focuses its selector and taps.
     */
    public void apply(Focus[] focuses) {
        view.setPageListener(url -> {
            for (Focus focus : focuses) {
                if (focus.address != null && focus.selector != null && url.contains(focus.address)) {
                    view.evaluateScript("var e = document.querySelector(" + JSONObject.quote(focus.selector) + "); if (e) e.focus();");
                    view.simulateTap();
                    logger.log(identifierProvider.getId(), "focus / " + focus.selector);
                }
            }
        });
    }
}
