package app.bridge;

import android.webkit.JavascriptInterface;

import app.callback.VoidCallback;

import java.util.ArrayList;
import java.util.List;

public class JavascriptActionQueue {

    private List<VoidCallback> actions = new ArrayList<>();

    public void addAction(VoidCallback action) {
        actions.add(action);
    }

    public void clear() {
        actions.clear();
    }

    /**
     * Callable from page JavaScript. Runs every action in insertion order and keeps them, so each
     * call runs them all again.
     */
    @JavascriptInterface
    public void call() {
        for (VoidCallback action : actions) {
            action.call();
        }
    }
}
