package com.calvinex.cloudsdk.Enums;

/**
 * Status of a cloud camera.
 */
public enum CloudCameraStatus {
    ACTIVE,
    INACTIVE
}
