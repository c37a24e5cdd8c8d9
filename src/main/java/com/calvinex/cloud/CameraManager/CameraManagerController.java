/*
 * Declares a controller class that has no fields or methods.
 */
package com.calvinex.cloud.CameraManager;

public class CameraManagerController {
}
