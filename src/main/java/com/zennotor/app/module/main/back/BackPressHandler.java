package com.zennotor.app.module.main.back;

/**
 * What a back press does; MainActivity hands each press to it.
 */
public interface BackPressHandler {
    void handleBackPress();
}
