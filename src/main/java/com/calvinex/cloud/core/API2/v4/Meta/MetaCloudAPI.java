package com.calvinex.cloud.core.API2.v4.Meta;

import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

/**
 * Declares no calls of its own; everything comes from the two interfaces it implements.
 */
class MetaCloudAPI implements IBaseCloudAPI, IMetaCloudAPI {

    public final static int LOG_LEVEL = 2;

    private static String TAG = "MetaCloudAPI";
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public MetaCloudAPI() {
        Log.v("MetaCloudAPI default constructor: " + this);
    }
}
