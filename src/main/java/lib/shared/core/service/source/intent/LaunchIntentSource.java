/*
 * Holds the launch intent and hands out its data URI.
 */
package lib.shared.core.service.source.intent;

import android.content.Intent;
import android.net.Uri;

/**
 * The intent the app was launched with.
 */
public class LaunchIntentSource {

    private final Intent intent;

    public LaunchIntentSource(Intent intent) {
        this.intent = intent;
    }

    /**
     * A null intent and an intent without data both give null.
     */
    public Uri getData() {
        return intent != null ? intent.getData() : null;
    }
}
