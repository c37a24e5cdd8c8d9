package com.calvinex.cloudsdk.Interfaces;

/**
 * Camera streamer interface
 */
public interface ICloudStreamer {
    /**
     * Start streamer
     */
    void Start();
    /**
     * Stop streamer
     */
    void Stop();

    /**
     * Attach a previously initialized Camera instance
     * Usual CloudCAM instances can stream MJPEG(MJPEG over Multicast), H264(HLS and RTSP), audio.
     * Free CloudCAM instances can stream using RTSP only.
     * @param cam CloudCAM instance
     */
    int setCamera(ICloudObject cam);   // set camera instance
    /**
     * Get camera
     * @return attached camera instance
     */
    ICloudObject getCamera();          // get camera instance
    /**
     * Set streamer config
     */
    int setConfig(String config);
    /**
     * Get streamer config
     * @return requested config
     */
    String getConfig();

    /**
     * Insert a arbitrary thumbnail into timeline.
     * This is a synchronous method.
     * @param millis time is ms to inster thumbnail
     * @param path valid path to a jpeg image
     * @return request status
     */
    int putTimelineThumbnailSync(long millis, String path);
    /**
     * Asynchronous form of putTimelineThumbnailSync. The int return is the request status and the
     * outcome comes through the callback; path must point to a jpeg image.
     */
    int putTimelineThumbnail(long millis, String path, ICompletionCallback callback);

    /**
     * Insert custom segment in to timeline. For this to work, 'VCloudBridge' should be enabled.
     * This is a synchronous method.
     * @param s_from start
     * @param s_to stop
     * @param s_tag tag
     * @return request status
     */
    int putTimelineSegmentSync(long s_from, long s_to, String s_tag); // Create an alarm segment
    /**
     * Second synchronous form that takes the same from, to and tag arguments as
     * putTimelineSegmentSync.
     */
    int putTimelineSegmentSync2(long s_from, long s_to, String s_tag);
    /**
     * Asynchronous form of putTimelineSegmentSync. It needs 'VCloudBridge' enabled, like the
     * synchronous form.
     */
    int putTimelineSegment(long s_from, long s_to, String s_tag, ICompletionCallback callback);

    /**
     * Delete a segment from timeline
     * This is a synchronous method.
     * @param s_from start
     * @param s_to stop
     * @return request status
     */
    int deleteSegmentSync(long s_from, long s_to);
    /**
     * Asynchronous form of deleteSegmentSync. The completion is reported through the callback.
     */
    int deleteSegment(long s_from, long s_to, ICompletionCallback callback);

    /**
     * Upload a custom thumbnail to the camera
     * This is a synchronous method.
     * @param path valid path to a jpeg image
     * @return request status
     */
    int setPreviewImage(String path);
}
