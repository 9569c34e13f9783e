/*
 * Turns Adjust's install attribution into a TrackInfo with source adjust, whose deep link is a URI
 * with scheme adjust and authority attribution, built from the attribution's fields.
 */
package lib.shared.core.service.tracking.install;

import android.net.Uri;

import app.callback.ValueCallback;
import app.callback.VoidCallback;
import lib.shared.core.service.source.install.InstallReader;

import com.zennotor.app.data.trackInfo.TrackInfo;

public class DefaultInstallSource implements InstallSource {

    private final InstallReader reader;

    public DefaultInstallSource(InstallReader reader) {
        this.reader = reader;
    }

    /**
     * An organic install is nothing; any other attribution becomes a link whose query holds its
     * network, campaign, adgroup and creative.
     */
    @Override
    public void load(ValueCallback<TrackInfo> onFound, VoidCallback onNothing, ValueCallback<Exception> onError) {
        reader.read(attribution -> {
            // A null network counts as organic too, and the match ignores case, so organic and
            // ORGANIC also give nothing.
            if (attribution.network == null || attribution.network.equalsIgnoreCase("Organic")) {
                onNothing.call();
                return;
            }
            // The network is always non-null here. For example, network Facebook Installs and
            // campaign summer give the query network=Facebook%20Installs&campaign=summer, with the
            // space encoded by appendQueryParameter.
            Uri.Builder link = new Uri.Builder().scheme("adjust").authority("attribution")
                    .appendQueryParameter("network", attribution.network);
            // Null parts are left out rather than written as empty values, and the order stays
            // network, campaign, adgroup, creative.
            if (attribution.campaign != null) link.appendQueryParameter("campaign", attribution.campaign);
            if (attribution.adgroup != null) link.appendQueryParameter("adgroup", attribution.adgroup);
            if (attribution.creative != null) link.appendQueryParameter("creative", attribution.creative);
            onFound.accept(new TrackInfo("adjust", link.build().toString()));
        }, onError);
    }
}
