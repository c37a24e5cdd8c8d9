/*
 * Lists audio formats, and AAC is the only one defined.
 */
package com.calvinex.cloud.CameraManager.Enums;

public enum CameraManagerAudioFormats {

    AAC

}
