/*
 * Declares the v4 meta API class; its behaviour comes from the interfaces it implements, while the
 * class only sets up a tagged logger and logs each new instance.
 */
package com.calvinex.cloud.core.API.v4.Meta;

import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class MetaCloudAPI implements IBaseCloudAPI, IMetaCloudAPI  {

    private static String TAG = "MetaCloudAPI";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public MetaCloudAPI() {
        Log.v("MetaCloudAPI default constructor: "+ this);
    }
}
