package com.calvinex.cloud.core;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A paged list answer of the cloud API: "meta" (limit, offset, total_count) and "objects".
 */
public class CloudResponseWithMeta {
    private final int limit;
    private final int offset;
    private final int totalCount;
    private final JSONArray objects;

    public CloudResponseWithMeta(JSONObject json) {
        JSONObject meta = json.optJSONObject("meta");
        if (meta == null) meta = new JSONObject();
        limit = meta.optInt("limit");
        offset = meta.optInt("offset");
        totalCount = meta.optInt("total_count");
        JSONArray list = json.optJSONArray("objects");
        objects = (list != null) ? list : new JSONArray();
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public JSONArray getObjects() {
        return objects;
    }
}
