/*
 * Re-exports the BaseAPI v4 clips interface in this package without adding members.
 */
package com.calvinex.cloud.core.API.v4.Clips;

public interface IClipsCloudAPI extends com.calvinex.cloud.core.BaseAPI.v4.Clips.IClipsCloudAPI {

}
