/*
 * Result codes for command replies, and the handlers here send OK or ERROR.
 */
package com.calvinex.cloud.CameraManager.Enums;

public enum CameraManagerDoneStatus {

    OK, ERROR, SYSTEM_ERROR, NOT_SUPPORTED, INVALID_PARAM, MISSED_PARAM, TOO_MANY, RETRY
}
