package com.calvinex.cloud.core.CloudCommon;

import org.json.JSONObject;

/**
 * Access token of the cloud API with its type and expiry, as a login answer gives it.
 */
public class CloudToken {
    private String token = null;
    private String type = null;
    private String expire = null;

    public CloudToken() {
    }

    public CloudToken(JSONObject json) {
        token = json.optString("token", null);
        type = json.optString("type", null);
        expire = json.optString("expire", null);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public boolean isEmpty() {
        return token == null || token.isEmpty();
    }

    public void reset() {
        token = null;
        type = null;
        expire = null;
    }
}
