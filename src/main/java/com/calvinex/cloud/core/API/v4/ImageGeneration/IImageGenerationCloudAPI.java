/*
 * Re-exports the BaseAPI v4 image generation interface in this package without adding members.
 */
package com.calvinex.cloud.core.API.v4.ImageGeneration;

public interface IImageGenerationCloudAPI extends com.calvinex.cloud.core.BaseAPI.v4.ImageGeneration.IImageGenerationCloudAPI {

}
