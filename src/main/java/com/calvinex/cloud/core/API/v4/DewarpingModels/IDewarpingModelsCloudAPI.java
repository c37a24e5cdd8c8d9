/*
 * Re-exports the BaseAPI v4 dewarping models interface in this package without adding members.
 */
package com.calvinex.cloud.core.API.v4.DewarpingModels;

public interface IDewarpingModelsCloudAPI extends com.calvinex.cloud.core.BaseAPI.v4.DewarpingModels.IDewarpingModelsCloudAPI {
}
