package com.calvinex.cloud.core.CloudSessions;

import org.json.JSONObject;

/**
 * Live statistics of a camera session; the answer's JSON is kept whole.
 */
public class CloudCamsessLiveStats {
    private JSONObject json = new JSONObject();

    public CloudCamsessLiveStats() {
    }

    public CloudCamsessLiveStats(JSONObject json) {
        if (json != null) this.json = json;
    }

    public long getId() { return json.optLong("id", -1); }
    public JSONObject toJSONObject() { return json; }
}
