/*
 * Declares an empty interface, so implementers need no methods at all.
 */
package com.calvinex.cloud.core.BaseAPI.v4.Clips;

public interface IClipsCloudAPI {
}
