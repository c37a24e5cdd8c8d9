package com.zentarix.sdk.network.data.v5

object MotionDetectorPluginDisableRequest : PluginDisableRequest("motion_detector")
