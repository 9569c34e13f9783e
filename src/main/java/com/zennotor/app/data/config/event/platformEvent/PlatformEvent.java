/*
 * Event name plus its parameter list, with two helpers that turn the list into a name-to-value
 * map.
 */
package com.zennotor.app.data.config.event.platformEvent;

import com.google.gson.annotations.SerializedName;

import com.zennotor.app.data.config.event.platformEvent.parameter.PlatformEventParameter;

import java.util.HashMap;
import java.util.Map;

public class PlatformEvent {
    @SerializedName("name")
    public String name;

    @SerializedName("parameters")
    public PlatformEventParameter[] parameters;


    /**
     * Returns an empty map when parameters is null; a repeated name keeps the last value, so [a=1,
     * a=2] gives {a=2}.
     */
    public Map<String, Object> getParameters() {
        Map<String, Object> hashMap = new HashMap<>();
        if (parameters != null) {
            for (PlatformEventParameter parameter : parameters) {
                hashMap.put(parameter.name, parameter.value);
            }
        }
        return hashMap;
    }

    /**
     * Gives the same entries as getParameters, typed for APIs that want string values.
     */
    public Map<String, String> getParametersAsString() {
        Map<String, String> hashMap = new HashMap<>();
        if (parameters != null) {
            for (PlatformEventParameter parameter : parameters) {
                hashMap.put(parameter.name, parameter.value);
            }
        }
        return hashMap;
    }
}
