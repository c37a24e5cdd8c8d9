/*
 * Adds the shared base request methods to the v4 DewarpingModels interface. It declares no
 * requests of its own, and its constructor only writes a verbose log line.
 */
package com.calvinex.cloud.core.API2.v4.DewarpingModels;

import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class DewarpingModelsCloudAPI implements IBaseCloudAPI, IDewarpingModelsCloudAPI {

    public final static int LOG_LEVEL = 2;

    private static String TAG = "DewarpingModelsCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public DewarpingModelsCloudAPI() {
        Log.v("DewarpingModelsCloudAPI default constructor: " + this);
    }
}
