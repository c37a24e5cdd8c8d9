/*
 * Wraps a native Opus VoIP encoder that is created at construction and released by close; the
 * instance must not be used after close.
 */
package com.zentarix.sdk.ptt.utils

import org.libopus.LibOPUS
import org.libopus.OpusEncoder
import java.io.Closeable

class OpusEncoderWrapper(sampleRate: Int, private val channelCount: Int) : Closeable {

    private val encoder: OpusEncoder = LibOPUS.encoderCreateVoip(sampleRate, channelCount)

    /**
     * @param inputData PCM audio data.
     * @param outputData Opus audio data.
     */
    fun encode(inputData: ByteArray, outputData: ByteArray): Int {
        // Divides by two bytes per sample per channel: 1920 bytes of stereo input gives 1920 /
        // (2*2) = 480 samples per channel.
        val frameSize = inputData.size / (2 * channelCount)
        return LibOPUS.encoderEncode(encoder, inputData, frameSize, outputData)
    }

    override fun close() {
        LibOPUS.encoderDestroy(encoder)
    }
}
