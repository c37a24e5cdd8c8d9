package com.zentarix.sdk.network.data.v5

object SoundDetectorPluginDisableRequest : PluginDisableRequest("sound_detector")
