package com.calvinex.cloudsdk.Objects;

import org.json.JSONObject;

/**
 * The signed-in user's account, as the cloud API's account end point answers it.
 */
public class CloudUserInfo {
    private final JSONObject json;

    public CloudUserInfo(JSONObject json) {
        this.json = (json != null) ? json : new JSONObject();
    }

    public long getID() {
        return json.optLong("id", -1);
    }

    public String getEmail() {
        return json.optString("email", "");
    }
}
