package com.zennotor.app.module.main.component.modifier;

import lib.shared.core.service.counter.CounterStore;
import lib.shared.core.service.logging.EventLogger;
import lib.shared.core.service.session.IdentifierProvider;

import com.zennotor.app.data.config.modifier.Modifier;
import com.zennotor.app.module.main.MainView;

public class ModifierController {

    private final CounterStore counterStore;
    private final IdentifierProvider identifierProvider;
    private final EventLogger logger;
    private final MainView view;

    public ModifierController(CounterStore counterStore, IdentifierProvider identifierProvider, EventLogger logger, MainView view) {
        this.counterStore = counterStore;
        this.identifierProvider = identifierProvider;
        this.logger = logger;
        this.view = view;
    }

    /**
     * Counts this device, then runs each modifier's script on every page whose address contains
     * the modifier's address.
     */
    public void apply(Modifier[] modifiers) {
        String id = identifierProvider.getId();
        counterStore.count(id, () -> {
        }, e -> logger.log(id, "modifiers not counted / " + e.getMessage()));
        view.setPageListener(url -> {
            for (Modifier modifier : modifiers) {
                if (modifier.address != null && modifier.script != null && url.contains(modifier.address)) {
                    view.evaluateScript(modifier.script);
                    logger.log(id, "modifier / " + url);
                }
            }
        });
    }
}
