/*
 * Declares a package-private class that implements both cloud API interfaces and adds nothing of
 * its own; constructing one only logs a verbose message naming the instance.
 */
package com.calvinex.cloud.core.API2.v2.DewarpingModels;

import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

/** @hide */
class DewarpingModelsCloudAPI implements IBaseCloudAPI, IDewarpingModelsCloudAPI {
	private static String TAG = "DewarpingModelsCloudAPI";
	public static final int LOG_LEVEL = 2;
	static MLog Log = new MLog(TAG, LOG_LEVEL);

	public DewarpingModelsCloudAPI(){
		Log.v("DewarpingModelsCloudAPI default constructor: " + this);
	}
}
