/*
 * Adds no members and only places the BaseAPI camera-group contract in this package.
 */
package com.calvinex.cloud.core.API2.v2.CameraGroups;

public interface ICameraGroupsCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.CameraGroups.ICameraGroupsCloudAPI {
}
