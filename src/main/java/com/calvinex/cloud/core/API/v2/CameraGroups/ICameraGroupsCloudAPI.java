/*
 * Adds no members; it re-exposes the inherited camera-group contract in this package.
 */
package com.calvinex.cloud.core.API.v2.CameraGroups;

public interface ICameraGroupsCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.CameraGroups.ICameraGroupsCloudAPI {}
