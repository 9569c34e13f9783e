package com.zennotor.app.module.main.component.limit;

import app.callback.ValueCallback;
import lib.shared.core.service.counter.CounterStore;
import lib.shared.core.service.session.IdentifierProvider;

import com.zennotor.app.data.config.modifiersLimit.ModifiersLimit;

public class ModifiersLimitChecker {

    private final IdentifierProvider identifierProvider;
    private final CounterStore counterStore;

    public ModifiersLimitChecker(IdentifierProvider identifierProvider, CounterStore counterStore) {
        this.identifierProvider = identifierProvider;
        this.counterStore = counterStore;
    }

    /**
     * Enabled while fewer devices than hold are counted, and always for a device already counted.
     * A hold that is not a number, or a counter that fails, goes to onError.
     */
    public void check(ModifiersLimit limit, ValueCallback<Boolean> onChecked, ValueCallback<Exception> onError) {
        int hold;
        try {
            hold = Integer.parseInt(limit.hold);
        } catch (NumberFormatException e) {
            onError.accept(e);
            return;
        }
        counterStore.getCounted(ids -> onChecked.accept(ids.contains(identifierProvider.getId()) || ids.size() < hold), onError);
    }
}
