/*
 * Extends the base v2 clips-sharing interface and adds no members.
 */
package com.calvinex.cloud.core.API.v2.Storage.ClipsSharing;

public interface IStorageClipsSharingCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Storage.ClipsSharing.IStorageClipsSharingCloudAPI {
}
