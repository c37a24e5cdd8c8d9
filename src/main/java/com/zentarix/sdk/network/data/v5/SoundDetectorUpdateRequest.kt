/*
 * Wraps a SoundDetector under the "sound_detector" key for PluginUpdateRequest.
 */
package com.zentarix.sdk.network.data.v5

internal class SoundDetectorUpdateRequest(soundDetector: SoundDetector) :
  PluginUpdateRequest("sound_detector", soundDetector)
