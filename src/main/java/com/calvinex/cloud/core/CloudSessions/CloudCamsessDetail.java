package com.calvinex.cloud.core.CloudSessions;

import org.json.JSONObject;

/**
 * One camera session as the cloud API's camsess end point describes it; the answer's JSON is kept whole.
 */
public class CloudCamsessDetail {
    private JSONObject json = new JSONObject();

    public CloudCamsessDetail() {
    }

    public CloudCamsessDetail(JSONObject json) {
        if (json != null) this.json = json;
    }

    public long getId() { return json.optLong("id", -1); }
    public JSONObject toJSONObject() { return json; }
}
