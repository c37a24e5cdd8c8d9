package com.calvinex.cloudsdk.Enums;

/**
 * Events a cloud or local player reports to its ICloudPlayerCallback.
 */
public enum CloudPlayerEvent {
    CONNECTING,
    CONNECTED,
    STARTED,
    PAUSED,
    CLOSED,
    EOS,
    OUT_OF_RANGE,
    ERROR,
    SEEK_STARTED,
    SEEK_COMPLETED,
    SEEK_FAILED,
    SOURCE_CHANGED,
    SOURCE_LIVE_CHANGED,
    VIDEO_OUTPUT_FORMAT_CHANGED,
    TRIAL_VERSION,
    RECORD_STARTED,
    RECORD_STOPPED,
    RECORD_CLOSED,
    PTZ_IS_SUPPORTED,
    CAMERA_IS_INACTIVE
}
