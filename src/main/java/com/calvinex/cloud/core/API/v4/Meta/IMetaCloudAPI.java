/*
 * Re-exports the BaseAPI v4 meta interface in this package without adding members.
 */
package com.calvinex.cloud.core.API.v4.Meta;

public interface IMetaCloudAPI extends com.calvinex.cloud.core.BaseAPI.v4.Meta.IMetaCloudAPI {

}
