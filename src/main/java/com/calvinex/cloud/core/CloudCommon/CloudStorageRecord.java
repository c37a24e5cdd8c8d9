package com.calvinex.cloud.core.CloudCommon;

import org.json.JSONObject;

/**
 * One storage record of a camera as the cloud lists it, kept as it was sent.
 */
public class CloudStorageRecord {
    private final JSONObject mJson;

    public CloudStorageRecord(JSONObject json) {
        mJson = json;
    }
}
