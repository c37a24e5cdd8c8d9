/*
 * Extends the base v2 storage meta interface without adding methods.
 */
package com.calvinex.cloud.core.API2.v2.Storage.Meta;

public interface IStorageMetaCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Storage.Meta.IStorageMetaCloudAPI {
}
