package com.zennotor.app.data.config.event.platformEvent;

/**
 * Adds nothing to PlatformEvent. Only the type differs.
 */
public class AdjustEvent extends PlatformEvent {
}
