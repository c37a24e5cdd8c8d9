/*
 * Contract for objects that render themselves as a JSONObject.
 */
package com.calvinex.cloud.CameraManager.Interfaces;

import org.json.JSONObject;

public interface CameraManagerResponse {

    JSONObject toJSONObject();
}
