package com.calvinex.cloud.CameraManager.Objects;

import org.json.JSONObject;

/**
 * Stream config that the cloud sets with "set_stream_config", kept as it was sent.
 */
public class StreamConfig {
    private final JSONObject mJson;

    public StreamConfig(JSONObject json) {
        mJson = json;
    }
}
