package com.calvinex.cloud.core.CloudSessions;

import org.json.JSONObject;

/**
 * One chat message of a camera session; the answer's JSON is kept whole.
 */
public class CloudCamsessChatMessage {
    private JSONObject json = new JSONObject();

    public CloudCamsessChatMessage() {
    }

    public CloudCamsessChatMessage(JSONObject json) {
        if (json != null) this.json = json;
    }

    public long getId() { return json.optLong("id", -1); }
    public JSONObject toJSONObject() { return json; }
}
