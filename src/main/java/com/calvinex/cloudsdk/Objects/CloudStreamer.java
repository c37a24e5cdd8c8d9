package com.calvinex.cloudsdk.Objects;

/**
 * The cloud streamer; holds the description of one recorded segment that is uploaded to the cloud storage.
 */
public class CloudStreamer {

    /** One recorded segment to upload: its length in milliseconds, its size in bytes and its start time (UTC). */
    public static class SegmentUpload {
        public long duration;
        public long size;
        public String timeStart;

        public SegmentUpload(long duration, long size, String timeStart) {
            this.duration = duration;
            this.size = size;
            this.timeStart = timeStart;
        }
    }
}
