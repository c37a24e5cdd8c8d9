package com.calvinex.cloud.core.API2.v2.DewarpingModels;

/** @hide */
public interface IDewarpingModelsCloudAPI extends
    com.calvinex.cloud.core.BaseAPI.v2.DewarpingModels.IDewarpingModelsCloudAPI {
}
