/*
 * Inactivity reasons parsed from raw strings, with singletons for the known values and Other
 * keeping any unrecognised text.
 */
package com.zentarix.sdk.network.data.v5

sealed class InactivityReason(val rawReason: String) {

  companion object {

    /**
     * Only "billing" and "camera" map to singletons; any other string, "disabled" included,
     * becomes a new Other holding that text.
     */
    fun fromString(rawReason: String): InactivityReason =
      when (rawReason) {
        BILLING -> Billing
        CAMERA -> Camera
        else -> Other(rawReason = rawReason)
      }

    private const val BILLING = "billing"
    private const val CAMERA = "camera"
  }

  object Billing : InactivityReason(rawReason = BILLING)
  object Camera : InactivityReason(rawReason = CAMERA)
  object DisabledByUser : InactivityReason(rawReason = "disabled")
  class Other(rawReason: String) : InactivityReason(rawReason = rawReason)
}
