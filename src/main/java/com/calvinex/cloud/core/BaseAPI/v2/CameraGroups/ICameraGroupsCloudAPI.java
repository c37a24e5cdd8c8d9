/*
 * An empty interface, so implementers take on no methods from it.
 */
package com.calvinex.cloud.core.BaseAPI.v2.CameraGroups;

public interface ICameraGroupsCloudAPI {
}
