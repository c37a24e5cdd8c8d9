/*
 * Re-exposes the base v2 storage meta interface in this package and adds no members.
 */
package com.calvinex.cloud.core.API.v2.Storage.Meta;

public interface IStorageMetaCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.Storage.Meta.IStorageMetaCloudAPI {
}
