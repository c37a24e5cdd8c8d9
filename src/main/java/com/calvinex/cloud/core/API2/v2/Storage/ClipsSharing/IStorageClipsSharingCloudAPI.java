/*
 * Re-exports the base storage clip-sharing interface in this package, adding no members.
 */
package com.calvinex.cloud.core.API2.v2.Storage.ClipsSharing;

public interface IStorageClipsSharingCloudAPI
        extends com.calvinex.cloud.core.BaseAPI.v2.Storage.ClipsSharing.IStorageClipsSharingCloudAPI {
}
