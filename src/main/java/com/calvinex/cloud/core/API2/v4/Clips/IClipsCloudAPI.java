/*
 * Makes the base v4 Clips interface available in this package without adding any members.
 */
package com.calvinex.cloud.core.API2.v4.Clips;

public interface IClipsCloudAPI extends com.calvinex.cloud.core.BaseAPI.v4.Clips.IClipsCloudAPI {
}
