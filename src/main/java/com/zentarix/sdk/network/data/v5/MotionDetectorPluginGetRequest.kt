/*
 * Singleton request that reads the state of the motion_detector plugin.
 */
package com.zentarix.sdk.network.data.v5

object MotionDetectorPluginGetRequest : PluginGetRequest(pluginId = "motion_detector")
