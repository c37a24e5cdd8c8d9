/*
 * Declares an empty interface, so any class may implement it freely.
 */
package com.calvinex.cloud.core.BaseAPI.v4.ImageGeneration;

public interface IImageGenerationCloudAPI {
}
