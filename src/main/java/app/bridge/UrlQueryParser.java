package app.bridge;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlQueryParser {

    /**
     * Splits the raw query on "&" and decodes each key and value. Empty segments are skipped, and
     * a repeated key keeps its last value. Example: "a=1&&a=2&b" gives {a=2, b=""}.
     */
    public static Map<String, String> parseQuery(Uri uri) {
        Map<String, String> result = new LinkedHashMap<>();
        String query = uri.getEncodedQuery() != null ? uri.getEncodedQuery() : "";
        for (String tuple : query.split("&")) {
            if (!tuple.equals("")) {
                int equalIndex = tuple.indexOf("=");
                // A parameter without "=" maps to an empty value
                String key = equalIndex >= 0 ? tuple.substring(0, equalIndex) : tuple;
                String value = equalIndex >= 0 ? tuple.substring(equalIndex + 1) : "";
                try {
                    result.put(
                            URLDecoder.decode(key, "UTF-8"),
                            URLDecoder.decode(value, "UTF-8")
                    );
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
