/*
 * Loads the Config for a track info in three steps, each starting only after the one before
 * succeeds. First the track info's source is set as a Firebase user property, then the remote
 * config is fetched and activated, and then each of its values is parsed with Gson. A failure at
 * any step goes to onError and stops the chain, so onLoaded only ever gets a fully parsed Config.
 */
package lib.shared.core.service.loader;

import app.callback.ValueCallback;
import app.storage.KeyValueStore;
import lib.shared.core.service.property.PropertyRegistry;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.zennotor.app.data.config.Config;
import com.zennotor.app.data.config.antiFraud.AntiFraud;
import com.zennotor.app.data.config.callback.Callback;
import com.zennotor.app.data.config.event.Event;
import com.zennotor.app.data.config.focus.Focus;
import com.zennotor.app.data.config.keyboardConfig.KeyboardConfig;
import com.zennotor.app.data.config.modifier.Modifier;
import com.zennotor.app.data.config.modifiersLimit.ModifiersLimit;
import com.zennotor.app.data.config.progressBarConfig.ProgressBarConfig;
import com.zennotor.app.data.config.property.Property;
import com.zennotor.app.data.config.property.platformProperty.FirebaseProperty;
import com.zennotor.app.data.config.push.Push;
import com.zennotor.app.data.config.startUrl.StartUrl;
import com.zennotor.app.data.config.triggers.Triggers;
import com.zennotor.app.data.trackInfo.TrackInfo;

/**
 * Tells the remote config who the user is through the track info's user properties, fetches it
 * and builds the Config from its values, one JSON value a part.
 */
public class DefaultTrackInfoLoader implements TrackInfoLoader {

    private final KeyValueStore store;
    /**
     * Sends the source user property before each fetch.
     */
    private final PropertyRegistry<FirebaseProperty> properties;

    public DefaultTrackInfoLoader(KeyValueStore store, PropertyRegistry<FirebaseProperty> properties) {
        this.store = store;
        this.properties = properties;
    }

    @Override
    public void load(TrackInfo info, ValueCallback<Config> onLoaded, ValueCallback<Exception> onError) {
        // The fetch starts only in this success callback, so the remote config is fetched with the
        // source property already set; if the send fails, its error goes straight to onError and
        // nothing is fetched.
        properties.send(new FirebaseProperty("source", info.source), () -> {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    // A failed fetch reports the task's own exception.
                    onError.accept(task.getException());
                    return;
                }
                Config config;
                try {
                    // Gson throws a RuntimeException on malformed JSON, so one bad value fails the
                    // whole Config; it is caught here rather than escaping the listener.
                    config = build(remoteConfig);
                } catch (RuntimeException e) {
                    onError.accept(e);
                    return;
                }
                // Called after the try, so an exception thrown by onLoaded is not reported as a
                // parse error.
                onLoaded.accept(config);
            });
        }, onError);
    }

    private Config build(FirebaseRemoteConfig remoteConfig) {
        // Each key is read as a string and parsed into the type at the same position of the Config
        // constructor. The keys are the names the remote config must use, and the JSON shape must
        // match the class: for example "events" must hold a JSON array.
        Gson gson = new Gson();
        return new Config(
                gson.fromJson(remoteConfig.getString("antiFraud"), AntiFraud.class),
                gson.fromJson(remoteConfig.getString("push"), Push.class),
                gson.fromJson(remoteConfig.getString("triggers"), Triggers.class),
                gson.fromJson(remoteConfig.getString("callbacks"), Callback[].class),
                gson.fromJson(remoteConfig.getString("events"), Event[].class),
                gson.fromJson(remoteConfig.getString("properties"), Property[].class),
                gson.fromJson(remoteConfig.getString("startUrl"), StartUrl.class),
                gson.fromJson(remoteConfig.getString("modifiersLimit"), ModifiersLimit.class),
                gson.fromJson(remoteConfig.getString("modifiers"), Modifier[].class),
                gson.fromJson(remoteConfig.getString("progressBarConfig"), ProgressBarConfig.class),
                gson.fromJson(remoteConfig.getString("keyboardConfig"), KeyboardConfig.class),
                gson.fromJson(remoteConfig.getString("focuses"), Focus[].class)
        );
    }
}
