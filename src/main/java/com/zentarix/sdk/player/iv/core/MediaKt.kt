/*
 * Builds Media objects by running a caller's lambda on a fresh builder and then calling build; the
 * validate functions are called by the builders' setters, so a bad value throws
 * IllegalArgumentException at assignment, before build runs.
 */
@file:JvmName("MediaKt")

package com.zentarix.sdk.player.iv.core

import android.net.Uri

/**
 * Convenience function for creating [Media.LiveStream] objects.
 */
inline fun buildLiveStreamMedia(url: Uri, builderAction: Media.LiveStream.Builder.() -> Unit = {}): Media.LiveStream {
    // Properties the lambda leaves unset keep the builder defaults, such as a 10 second
    // first-frame timeout.
    return Media.LiveStream.Builder(url).apply(builderAction).build()
}

/**
 * Convenience function for creating [Media.OnDemandStream] objects.
 */
inline fun buildOnDemandStreamMedia(
    url: Uri,
    builderAction: Media.OnDemandStream.Builder.() -> Unit = {}
): Media.OnDemandStream {
    // The default empty lambda yields a 20 second first-frame and 10 second inter-frame timeout.
    return Media.OnDemandStream.Builder(url).apply(builderAction).build()
}

internal fun validateFirstFrameTimeoutSeconds(timeout: Int): Int {
    require(timeout >= 0) { "First frame timeout should be non-negative" }
    return timeout
}

internal fun validateInterFrameTimeoutSeconds(timeout: Int): Int {
    require(timeout >= 0) { "Inter-frame timeout should be non-negative" }
    return timeout
}

internal fun validateBufferSpeedupThresholdMillis(threshold: Int): Int {
    require(threshold >= 0) { "Buffer speedup threshold should be non-negative" }
    return threshold
}

/**
 * Both bounds pass, so 0 and 100 are accepted, while -1 or 101 throws.
 */
internal fun validateBufferSpeedupPercentage(percentage: Int): Int {
    require(percentage in 0..100) { "Buffer speedup percentage should be in range 0..100" }
    return percentage
}
