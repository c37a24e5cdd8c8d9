package com.calvinex.cloud.core.CloudCommon;

import org.json.JSONObject;

/**
 * Registration token of a camera manager, as a reset of the manager answers it: a CloudToken.
 */
public class CloudRegToken extends CloudToken {
    public CloudRegToken(JSONObject json) {
        super(json);
    }
}
