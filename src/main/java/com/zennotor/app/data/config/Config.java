/*
 * Root object that groups the sections of the app configuration: anti-fraud status, push schedule
 * and contents, triggers, callbacks, event and property tracking definitions, start URL, page
 * modifiers and their limit, progress bar and keyboard settings, and focus rules. Each section is
 * its own type, and the array fields hold ordered lists of entries. The constructor only stores
 * what it is given, so any section may be null and callers must check before use.
 */
package com.zennotor.app.data.config;

import com.zennotor.app.data.config.antiFraud.AntiFraud;
import com.zennotor.app.data.config.callback.Callback;
import com.zennotor.app.data.config.event.Event;
import com.zennotor.app.data.config.focus.Focus;
import com.zennotor.app.data.config.keyboardConfig.KeyboardConfig;
import com.zennotor.app.data.config.modifier.Modifier;
import com.zennotor.app.data.config.modifiersLimit.ModifiersLimit;
import com.zennotor.app.data.config.progressBarConfig.ProgressBarConfig;
import com.zennotor.app.data.config.property.Property;
import com.zennotor.app.data.config.push.Push;
import com.zennotor.app.data.config.startUrl.StartUrl;
import com.zennotor.app.data.config.triggers.Triggers;

public class Config {
    public AntiFraud antiFraud;
    public Push push;
    public Triggers triggers;
    public Callback[] callbacks;
    public Event[] events;
    public Property[] properties;
    public StartUrl startUrl;
    public ModifiersLimit modifiersLimit;
    public Modifier[] modifiers;
    public ProgressBarConfig progressBarConfig;
    public KeyboardConfig keyboardConfig;
    public Focus[] focuses;


    /**
     * The arrays are stored as passed, not copied, so later changes to a caller's array are seen
     * through this object.
     */
    public Config(AntiFraud antiFraud, Push push, Triggers triggers, Callback[] callbacks,
                  Event[] events, Property[] properties, StartUrl startUrl, ModifiersLimit modifiersLimit,
                  Modifier[] modifiers, ProgressBarConfig progressBarConfig, KeyboardConfig keyboardConfig, Focus[] focuses) {

        this.antiFraud = antiFraud;
        this.push = push;
        this.triggers = triggers;
        this.callbacks = callbacks;
        this.events = events;
        this.properties = properties;
        this.startUrl = startUrl;
        this.modifiersLimit = modifiersLimit;
        this.modifiers = modifiers;
        this.progressBarConfig = progressBarConfig;
        this.keyboardConfig = keyboardConfig;
        this.focuses = focuses;
    }
}
