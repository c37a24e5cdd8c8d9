/*
 * Declares the v4 dewarping models API class; its behaviour comes from the interfaces it
 * implements, while the class only sets up a tagged logger and logs each new instance.
 */
package com.calvinex.cloud.core.API.v4.DewarpingModels;

import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class DewarpingModelsCloudAPI implements IBaseCloudAPI, IDewarpingModelsCloudAPI {

    private static String TAG = "DewarpingModelsCloudAPI";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public DewarpingModelsCloudAPI() {
        Log.v("DewarpingModelsCloudAPI default constructor: "+ this);
    }
}
