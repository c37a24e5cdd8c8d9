package com.calvinex.cloudsdk.Enums;

/**
 * Recording mode of a cloud camera.
 */
public enum CloudCameraRecordingMode {
    CONTINUES,
    BY_EVENT,
    NO_RECORDING
}
