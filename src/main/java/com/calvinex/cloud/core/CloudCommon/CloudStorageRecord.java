package com.calvinex.cloud.core.CloudCommon;

import com.calvinex.cloud.core.CloudHelpers;

import org.json.JSONObject;

/**
 * One storage record of a camera as the cloud lists it, kept as it was sent.
 */
public class CloudStorageRecord {
    private final JSONObject mJson;

    public CloudStorageRecord(JSONObject json) {
        mJson = json;
    }

    public String getStartAsString() {
        return mJson.optString("start", "");
    }

    /** Length of the record in milliseconds, from its start to its end. */
    public long getDuration() {
        return CloudHelpers.parseUTCTime(mJson.optString("end", "")) - CloudHelpers.parseUTCTime(getStartAsString());
    }

    public long getSize() {
        return mJson.optLong("size", 0);
    }
}
