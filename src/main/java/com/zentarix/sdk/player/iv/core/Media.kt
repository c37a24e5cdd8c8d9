package com.zentarix.sdk.player.iv.core

import android.net.Uri

/**
 * Interface implemented by media objects that [IvPlayer] can play.
 */
sealed interface Media {
    /**
     * URI representing media location on network
     */
    val url: Uri

    /**
     * Timeout for waiting first frame. If no frames received after this timeout, error will be reported
     */
    val firstFrameTimeoutSeconds: Int

    /**
     * Timeout for stream communication error. If exceeded, error will be reported
     */
    val interFrameTimeoutSeconds: Int

    /**
     * Defines if the stream is a live one
     */
    val isLiveStream: Boolean

    /**
     * Defines if local cache is enabled for datasource
     */
    val isBufferingEnabled: Boolean

    /**
     * Threshold (in milliseconds) defining the moment the buffering speedup hack will take effect. Means, after every
     * [bufferSpeedupThresholdMillis] in the generated stream a [bufferSpeedupPercentage] speedup will automatically be
     * applied for the media playback
     */
    val bufferSpeedupThresholdMillis: Int

    /**
     * Percentage of speedup for media playback after camera-recorded [bufferSpeedupThresholdMillis] of stream have
     * passed. For example, if this is set to `5`, then each time in a recorded stream exceeds [bufferSpeedupThresholdMillis]
     * of recorded data the playback speed will be set to `1.05`, that is 5% faster than the normal speed
     */
    val bufferSpeedupPercentage: Int

    /**
     * Instances come only from Builder, so every field has passed the setter validators; build()
     * does not check again.
     */
    class LiveStream private constructor(
        override val url: Uri,
        override val firstFrameTimeoutSeconds: Int,
        override val interFrameTimeoutSeconds: Int,
        override val isBufferingEnabled: Boolean,
        override val bufferSpeedupThresholdMillis: Int,
        override val bufferSpeedupPercentage: Int
    ) : Media {
        override val isLiveStream = true

        class Builder(val url: Uri) {
            var firstFrameTimeoutSeconds: Int = 10
                /**
                 * Renamed so this setter's JVM signature does not clash with the fluent
                 * setFirstFrameTimeoutSeconds(Int) below. Java callers then see only the chaining
                 * form.
                 */
                @JvmName("_setFirstFrameTimeoutSeconds")
                set(value) {
                    field = validateFirstFrameTimeoutSeconds(value)
                }

            var interFrameTimeoutSeconds: Int = 5
                @JvmName("_setInterFrameTimeoutSeconds")
                set(value) {
                    field = validateInterFrameTimeoutSeconds(value)
                }

            var isBufferingEnabled: Boolean = false
                /**
                 * The rename is needed even with the default setter, whose JVM name would be
                 * setBufferingEnabled(boolean), the same as the fluent method.
                 */
                @JvmName("_setBufferingEnabled")
                set

            var bufferSpeedupThresholdMillis: Int = 1000
                @JvmName("_setBufferSpeedupThresholdMillis")
                set(value) {
                    field = validateBufferSpeedupThresholdMillis(value)
                }

            var bufferSpeedupPercentage: Int = 5
                @JvmName("_setBufferSpeedupPercentage")
                set(value) {
                    field = validateBufferSpeedupPercentage(value)
                }

            /**
             * Assigns through the property setter, so the same validation applies. An invalid
             * value throws IllegalArgumentException and keeps the previous value.
             */
            @Suppress("unused")
            inline fun setFirstFrameTimeoutSeconds(timeout: Int) = apply { this.firstFrameTimeoutSeconds = timeout }

            @Suppress("unused")
            inline fun setInterFrameTimeoutSeconds(timeout: Int) = apply { this.interFrameTimeoutSeconds = timeout }

            @Suppress("unused")
            inline fun setBufferingEnabled(enabled: Boolean) = apply { this.isBufferingEnabled = enabled }

            @Suppress("unused")
            inline fun setBufferSpeedupThresholdMillis(threshold: Int) =
                apply { this.bufferSpeedupThresholdMillis = threshold }

            @Suppress("unused")
            inline fun setBufferSpeedupPercentage(percentage: Int) = apply { this.bufferSpeedupPercentage = percentage }

            /**
             * Defaults never pass through the validators, so they must stay within the ranges the
             * setters enforce.
             */
            fun build(): LiveStream {
                // validation occurs in setters
                return LiveStream(url, firstFrameTimeoutSeconds, interFrameTimeoutSeconds, isBufferingEnabled,
                    bufferSpeedupThresholdMillis, bufferSpeedupPercentage
                )
            }
        }
    }

    class OnDemandStream private constructor(
        override val url: Uri,
        override val firstFrameTimeoutSeconds: Int,
        override val interFrameTimeoutSeconds: Int,
        override val isBufferingEnabled: Boolean
    ) : Media {
        /**
         * On-demand streams have no speedup settings. Both values are fixed at zero, and the
         * builder cannot change them.
         */
        @Suppress("unused")
        override val bufferSpeedupThresholdMillis = 0

        @Suppress("unused")
        override val bufferSpeedupPercentage = 0
        override val isLiveStream = false

        class Builder(val url: Uri) {
            /**
             * Defaults are twice the live-stream ones: 20 s for the first frame and 10 s between
             * frames.
             */
            var firstFrameTimeoutSeconds: Int = 20
                @JvmName("_setFirstFrameTimeoutSeconds")
                set(value) {
                    field = validateFirstFrameTimeoutSeconds(value)
                }

            var interFrameTimeoutSeconds: Int = 10
                @JvmName("_setInterFrameTimeoutSeconds")
                set(value) {
                    field = validateInterFrameTimeoutSeconds(value)
                }

            var isBufferingEnabled: Boolean = false
                @JvmName("_setBufferingEnabled")
                set

            @Suppress("unused")
            inline fun setFirstFrameTimeoutSeconds(timeout: Int) = apply { this.firstFrameTimeoutSeconds = timeout }

            @Suppress("unused")
            inline fun setInterFrameTimeoutSeconds(timeout: Int) = apply { this.interFrameTimeoutSeconds = timeout }

            @Suppress("unused")
            inline fun setBufferingEnabled(enabled: Boolean) = apply { this.isBufferingEnabled = enabled }

            fun build(): OnDemandStream {
                // validation occurs in setters
                return OnDemandStream(url, firstFrameTimeoutSeconds, interFrameTimeoutSeconds, isBufferingEnabled)
            }
        }
    }
}
