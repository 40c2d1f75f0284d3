/*
 * Builds and reads the Base64 envelope: getStringData encodes the device request, getJsonData
 * wraps any string under "data", and getDecodedString turns an answer's "data" back into JSON
 * text.
 */
package com.welvonor.vu.player.player.parent.utils;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The panel's wire format: a request is {"data": Base64 of a JSON object} and the answer's "data"
 * is Base64 of JSON as well.
 */
public class Security {

    /**
     * Base64 of {"device_id", "version", "platform"}; callers trim it.
     */
    public static String getStringData(String deviceId, String version, String platform) {
        JSONObject json = new JSONObject();
        try {
            json.put("device_id", deviceId).put("version", version).put("platform", platform);
        } catch (JSONException e) {
            // Rethrown unchecked so callers need no JSONException handling.
            throw new IllegalArgumentException(e);
        }
        // NO_WRAP keeps the Base64 on one line so it fits as a JSON string value.
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static JSONObject getJsonData(String data) {
        JSONObject json = new JSONObject();
        try {
            json.put("data", data);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    public static String getDecodedString(String data) {
        // DEFAULT also accepts line-broken input; text that is not Base64 makes Base64.decode
        // throw IllegalArgumentException.
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * Hands a hidden value on as it is: it is not decoded here.
     */
    public static String getUserObject(String value, String key) {
        return value;
    }
}
