package com.calvinex.cloud.core.CloudCameras;

import org.json.JSONObject;

/**
 * One camera as the cloud API's cameras end point describes it; the answer's JSON is kept whole.
 */
public class CloudCameraDetail {
    private JSONObject json = new JSONObject();

    public CloudCameraDetail() {
    }

    public CloudCameraDetail(JSONObject json) {
        if (json != null) this.json = json;
    }

    public long getId() { return json.optLong("id", -1); }
    public String getName() { return json.optString("name", null); }
    public JSONObject toJSONObject() { return json; }
}
