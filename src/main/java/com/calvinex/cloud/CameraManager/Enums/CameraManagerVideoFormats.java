/*
 * Lists video formats, and H_264 is the only one defined.
 */
package com.calvinex.cloud.CameraManager.Enums;

public enum CameraManagerVideoFormats {

    H_264

}
