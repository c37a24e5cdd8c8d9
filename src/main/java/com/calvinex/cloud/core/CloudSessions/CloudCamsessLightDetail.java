package com.calvinex.cloud.core.CloudSessions;

import org.json.JSONObject;

/**
 * A camera session's short form, as a camsess list without details gives it; the answer's JSON is kept whole.
 */
public class CloudCamsessLightDetail {
    private JSONObject json = new JSONObject();

    public CloudCamsessLightDetail() {
    }

    public CloudCamsessLightDetail(JSONObject json) {
        if (json != null) this.json = json;
    }

    public long getId() { return json.optLong("id", -1); }
    public JSONObject toJSONObject() { return json; }
}
