package com.calvinex.cloud.core.CloudCommon;

import org.json.JSONObject;

/**
 * Live stream urls of a camera as the cloud returns them, for the url types that were requested.
 * Without an answer the set is empty.
 */
public class CloudLiveUrls {
    private final CloudLiveUrlType type;
    private final JSONObject urls;

    public CloudLiveUrls(CloudLiveUrlType type) {
        this(type, new JSONObject());
    }

    public CloudLiveUrls(CloudLiveUrlType type, JSONObject urls) {
        this.type = type;
        this.urls = urls;
    }

    public CloudLiveUrlType getType() {
        return type;
    }
}
