/*
 * Declares one method taking a CloudStreamer.SegmentUpload request, returning a String.
 */
package com.calvinex.cloud.core.BaseAPI.v4.Storage;

import com.calvinex.cloudsdk.Objects.CloudStreamer;

public interface IStorageCloudAPI {
    String createRecordsUpload(CloudStreamer.SegmentUpload request);
}
