/*
 * Reasons a session can end, covering errors, conflicts, reconnect, shutdown and deletion.
 */
package com.calvinex.cloud.CameraManager.Enums;

public enum CameraManagerByeReasons {

    ERROR, SYSTEM_ERROR, INVALID_USER, AUTH_FAILURE, CONN_CONFLICT, RECONNECT, SHUTDOWN, DELETED
}
