/*
 * Re-exposes the base dewarping-models interface in this package, adding no members.
 */
package com.calvinex.cloud.core.API.v2.DewarpingModels;

public interface IDewarpingModelsCloudAPI extends com.calvinex.cloud.core.BaseAPI.v2.DewarpingModels.IDewarpingModelsCloudAPI
{
}
