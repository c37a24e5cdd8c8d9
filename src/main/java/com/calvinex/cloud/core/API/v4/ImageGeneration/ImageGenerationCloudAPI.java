/*
 * Declares the v4 image generation API class; its behaviour comes from the interfaces it
 * implements, while the class only sets up a tagged logger and logs each new instance.
 */
package com.calvinex.cloud.core.API.v4.ImageGeneration;

import com.calvinex.cloud.core.API.Base.IBaseCloudAPI;
import com.calvinex.cloudsdk.Helpers.MLog;

class ImageGenerationCloudAPI implements IBaseCloudAPI, IImageGenerationCloudAPI {

    private static String TAG = "ImageGenerationCloudAPI";
    public static final int LOG_LEVEL = 2;
    static MLog Log = new MLog(TAG, LOG_LEVEL);

    public ImageGenerationCloudAPI() {
        Log.v("ImageGenerationCloudAPI default constructor: "+ this);
    }
}
