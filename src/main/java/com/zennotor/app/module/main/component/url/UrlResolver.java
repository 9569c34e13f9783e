package com.zennotor.app.module.main.component.url;

import android.net.Uri;

import app.bridge.UrlQueryParser;
import app.storage.KeyValueStore;
import lib.shared.core.service.session.IdentifierProvider;

import com.zennotor.app.data.config.startUrl.StartUrl;
import com.zennotor.app.data.trackInfo.TrackInfo;

import java.util.Map;

public class UrlResolver {

    private final KeyValueStore store;
    private final IdentifierProvider identifierProvider;

    public UrlResolver(KeyValueStore store, IdentifierProvider identifierProvider) {
        this.store = store;
        this.identifierProvider = identifierProvider;
    }

    /**
     * The start address with "id" and "token" added, then every query parameter of the track
     * info's link.
     */
    public Uri resolve(StartUrl startUrl, String id, String token, TrackInfo info) {
        Uri.Builder builder = Uri.parse(startUrl.url).buildUpon()
                .appendQueryParameter("id", id)
                .appendQueryParameter("token", token);
        if (info.deepLink != null) {
            for (Map.Entry<String, String> parameter : UrlQueryParser.parseQuery(Uri.parse(info.deepLink)).entrySet()) {
                builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
            }
        }
        return builder.build();
    }
}
