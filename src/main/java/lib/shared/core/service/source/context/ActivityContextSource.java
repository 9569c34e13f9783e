package lib.shared.core.service.source.context;

import android.app.Activity;
import android.content.Context;

/**
 * The context that Facebook's deferred app link is fetched with.
 */
public class ActivityContextSource {

    private final Activity activity;

    public ActivityContextSource(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity.getApplicationContext();
    }
}
