/*
 * Request whose payload is the whole MotionDetector object rather than a string map.
 */
package com.zentarix.sdk.network.data.v5

class MotionDetectorUpdateRequest(motionDetector: MotionDetector) :
  PluginUpdateRequest(
    pluginId = "motion_detector",
    statePayload = motionDetector,
  )
