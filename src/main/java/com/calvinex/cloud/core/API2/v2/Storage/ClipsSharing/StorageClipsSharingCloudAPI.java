/*
 * A class for the clip-sharing interface that declares nothing beyond a constructor that logs
 * itself, so all of its behaviour comes from the interfaces it implements.
 */
package com.calvinex.cloud.core.API2.v2.Storage.ClipsSharing;

import com.calvinex.cloud.core.API2.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class StorageClipsSharingCloudAPI implements IBaseCloudAPI,
        IStorageClipsSharingCloudAPI
    {
	private static String TAG = StorageClipsSharingCloudAPI.class.getSimpleName();
	public static final int LOG_LEVEL = 2;
	/**
	 * One logger is shared by every instance and built once, at class load, from TAG and
	 * LOG_LEVEL.
	 */
	static MLog Log = new MLog(TAG, LOG_LEVEL);

	public StorageClipsSharingCloudAPI()
	    {
	    Log.v("StorageClipsSharingCloudAPI default constructor: " + this);
	    }

    }
