/*
 * Declares a package-private cloud API class for dewarping models that adds no methods of its own;
 * its constructor only writes a verbose log line naming the new instance.
 */
package com.calvinex.cloud.core.API.v2.DewarpingModels;

import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class DewarpingModelsCloudAPI implements IBaseCloudAPI, IDewarpingModelsCloudAPI
{
    public final static int LOG_LEVEL = 2;
    private static String TAG = "DewarpingModelsCloudAPI";
    static MLog Log = new MLog(TAG,LOG_LEVEL);

    public DewarpingModelsCloudAPI()
    {
        Log.v("DewarpingModelsCloudAPI default constructor: " + this);
    }
}
