/*
 * Records 16-bit PCM audio, encodes each fixed-size frame with Opus and streams the packets as the
 * body of one HTTP POST while recording is still running. sendRecording starts the AudioRecord and
 * launches a sender coroutine that drains an unbounded packet channel into the request body. It
 * also launches a progress coroutine that reports whole recorded seconds. It then reads and
 * encodes frames on a single-threaded dispatcher until it is cancelled, a read fails or the mode's
 * length limit is reached. Closing the channels ends both coroutines and the upload, and the
 * finally block stops the recorder. Factory checks the audio parameters and builds the
 * AudioRecord, which release frees.
 */
package com.zentarix.sdk.ptt

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.zentarix.network.util.extensions.tcpNoDelay
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.ptt.utils.OpusEncoderWrapper
import com.zentarix.sdk.ptt.utils.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

class VoiceMessageRecorder private constructor(
    private val mode: Mode,
    private val record: AudioRecord,
    private val frameSize: Int,
    httpClient: OkHttpClient,
    private val logger: Logger
) {
    /**
     * Builds a copy of the given client with the tcpNoDelay extension applied; the trust manager
     * and SSL socket factory are passed along only when the client exposes a trust manager,
     * otherwise just the socket factory.
     */
    private val httpClient: OkHttpClient = run {
        val builder = httpClient.newBuilder()
        val x509TrustManager = httpClient.x509TrustManager
        if (x509TrustManager != null) {
            builder.tcpNoDelay(
                trustManager = x509TrustManager,
                sslSocketFactory = httpClient.sslSocketFactory,
                socketFactory = httpClient.socketFactory
            )
        } else {
            builder.tcpNoDelay(
                socketFactory = httpClient.socketFactory
            )
        }
        builder.build()
    }

    enum class Mode {
        MESSAGE,
        REALTIME
    }

    fun interface ProgressListener {
        fun onProgress(messageLengthInSeconds: Int)
    }

    /**
     * Int.MAX_VALUE stands for "no limit" in REALTIME mode, which is what hasMessageLengthLimit
     * tests.
     */
    val maxMessageLengthInSeconds: Int
        get() = when (mode) {
            Mode.MESSAGE -> MAX_LENGTH_IN_SECONDS_FOR_MESSAGE_MODE
            Mode.REALTIME -> Int.MAX_VALUE
        }

    val hasMessageLengthLimit: Boolean
        get() = maxMessageLengthInSeconds < Int.MAX_VALUE

    abstract class Callback {
        open fun onRecordingStarted() {}
        open fun onRecordingStopped() {}
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun startRecording() {
        // The guard makes repeated calls harmless, so onRecordingStarted fires once per actual
        // start.
        if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
            return
        }
        logger.debug("Start recording")
        record.startRecording()
        callback?.onRecordingStarted()
    }

    fun stopRecording() {
        // A never-started AudioRecord reports STOPPED, so the call from sendRecording's finally
        // block is then a no-op and no onRecordingStopped fires.
        if (record.recordingState == AudioRecord.RECORDSTATE_STOPPED) {
            return
        }
        logger.debug("Stop recording")
        record.stop()
        callback?.onRecordingStopped()
    }

    suspend fun sendRecording(url: String, progressListener: ProgressListener) {
        // coroutineScope waits for the sender, so this returns only after the server responds; a
        // failed response or encoding error throws and cancels the sibling coroutines.
        coroutineScope {
            try {
                startRecording()

                // An unlimited buffer means a slow network never suspends the recording loop;
                // packets pile up in memory instead.
                val frameChannel = Channel<ByteArray>(Channel.UNLIMITED)
                launch(senderDispatcher) {
                    sendFrames(url, frameChannel)
                }

                // CONFLATED keeps only the newest length, and distinctUntilChanged reports each
                // whole second once, on the caller's context.
                val messageLengthInSecondsChannel = Channel<Int>(Channel.CONFLATED)
                launch {
                    messageLengthInSecondsChannel.consumeAsFlow()
                        .distinctUntilChanged()
                        .collect { progressListener.onProgress(it) }
                }

                withContext(recorderDispatcher) {
                    // Bytes per frame are samples per channel times channels times 2 bytes, e.g.
                    // 960 samples in stereo give 3840 bytes.
                    val frameData = ByteArray(frameSize * record.channelCount * 2)
                    val encodedPacket = ByteArray(MAX_OPUS_PACKET_SIZE)
                    var recordedBytes = 0L
                    var messageLengthInSeconds = 0
                    // Reports 0 before the first frame, so the listener hears a start value right
                    // away.
                    messageLengthInSecondsChannel.send(messageLengthInSeconds)
                    OpusEncoderWrapper(
                        sampleRate = record.sampleRate,
                        channelCount = record.channelCount
                    ).use { encoder ->
                        while (isActive
                            && readFrame(record, frameData)
                        ) {
                            val bytesWritten = encoder.encode(frameData, encodedPacket)
                            // encode returns the packet length or a negative error code; anything
                            // not positive throws IllegalStateException.
                            check(bytesWritten > 0) {
                                "Unable to encode Opus frame, error code $bytesWritten"
                            }
                            logger.debug("Encoded $bytesWritten bytes from ${frameData.size} bytes of raw audio")
                            // The packet buffer is reused for the next frame, so only a trimmed
                            // copy goes into the channel.
                            frameChannel.send(encodedPacket.copyOf(bytesWritten))

                            recordedBytes += frameData.size
                            // 2 because we have 16-bit PCM
                            val bytesPerSecond = record.sampleRate * 2 * record.channelCount
                            // Integer division floors the length, e.g. 16000 Hz mono gives 32000
                            // bytes per second, so 49 frames of 640 bytes report 0 and the 50th
                            // reports 1.
                            messageLengthInSeconds = (recordedBytes / bytesPerSecond).toInt()
                            messageLengthInSecondsChannel.send(messageLengthInSeconds)

                            // In MESSAGE mode the loop ends on the frame that brings the length to
                            // 15 whole seconds.
                            if (messageLengthInSeconds >= maxMessageLengthInSeconds) {
                                break
                            }
                        }
                    }
                    // Closing ends the progress flow and the for-loop in the request body, which
                    // completes the upload.
                    messageLengthInSecondsChannel.close()
                    frameChannel.close()
                }
            } finally {
                // Stops the AudioRecord whether the loop finished, failed or was cancelled.
                stopRecording()
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun sendFrames(url: String, frameChannel: ReceiveChannel<ByteArray>) {
        withContext(senderDispatcher) {
            // The body has no content type and keeps the default unknown length, so OkHttp streams
            // it without knowing its size in advance.
            val requestBody = object : RequestBody() {
                override fun contentType(): MediaType? {
                    return null
                }

                override fun writeTo(sink: BufferedSink) {
                    // Blocks OkHttp's writing thread while it waits for packets; flushing after
                    // each one sends it as soon as it is encoded.
                    runBlocking {
                        for (frame in frameChannel) {
                            logger.debug("Send chunk of ${frame.size} bytes")
                            sink.write(frame)
                            sink.flush()
                        }
                    }
                }
            }
            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()
            val call = httpClient.newCall(request)
            val response = call.await()
            // use closes the response; a non-successful status throws IllegalStateException, which
            // fails sendRecording.
            response.use {
                check(it.isSuccessful) { "Unsuccessful response" }
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun readFrame(audioRecord: AudioRecord, frameData: ByteArray): Boolean {
        var totalBytesRead = 0
        do {
            val bytesRead = audioRecord.read(frameData, totalBytesRead, frameData.size - totalBytesRead)
            when {
                bytesRead < 0 -> return false // error
                else -> totalBytesRead += bytesRead
            }
        } while (bytesRead > 0 && totalBytesRead < frameData.size)
        if (totalBytesRead > 0 && totalBytesRead < frameData.size) {
            // rest of frame should be filled with silence
            frameData.fill(0, fromIndex = totalBytesRead, toIndex = frameData.size)
            totalBytesRead = frameData.size
        }
        return totalBytesRead == frameData.size
    }

    fun release() {
        record.release()
    }

    class Factory(
        private val httpClient: OkHttpClient,
        private val logger: Logger
    ) {
        /**
         * Uses a default OkHttpClient when none is supplied.
         */
        constructor(logger: Logger) : this(OkHttpClient(), logger)

        /**
         * @param mode Determines the recording mode: [Mode.MESSAGE] for
         * short message, [Mode.REALTIME] for long audio stream.
         * @param sampleRate Sample rate, supported values are used by Opus codec
         * @param channelCount 1 or 2 for mono or stereo
         * @param frameSize Number of samples per channel in a frame.
         * @param enableEchoCancellation Record from the voice communication
         * audio source instead of the microphone source
         */
        fun createRecorder(
            mode: Mode,
            sampleRate: Int,
            channelCount: Int,
            frameSize: Int,
            enableEchoCancellation: Boolean = true,
        ): VoiceMessageRecorder {
            // With echo cancellation enabled, the recorder records from the voice communication
            // source instead of the microphone.
            return VoiceMessageRecorder(
                mode,
                createAudioRecord(
                    audioSource = if (enableEchoCancellation)
                        MediaRecorder.AudioSource.VOICE_COMMUNICATION
                    else
                        MediaRecorder.AudioSource.MIC,
                    sampleRate = sampleRate,
                    channelCount = channelCount
                ),
                frameSize,
                httpClient,
                logger
            )
        }

        /**
         * @param sampleRate Currently supported values are used by Opus codec.
         */
        @Suppress("SameParameterValue")
        private fun createAudioRecord(
            audioSource: Int,
            sampleRate: Int,
            channelCount: Int
        ): AudioRecord {
            // Rates outside the set and channel counts other than 1 or 2 throw
            // IllegalArgumentException before any hardware is queried.
            require(sampleRate in SUPPORTED_SAMPLE_RATES) {
                "sampleRate should be one of $SUPPORTED_SAMPLE_RATES but was $sampleRate"
            }
            val channelConfig = when (channelCount) {
                1 -> AudioFormat.CHANNEL_IN_MONO
                2 -> AudioFormat.CHANNEL_IN_STEREO
                else -> throw IllegalArgumentException(
                    "channelCount should be 1 or 2 but was $channelCount"
                )
            }
            // getMinBufferSize reports failures as ERROR_BAD_VALUE or ERROR, which the two checks
            // below turn into IllegalStateException.
            val minBufferSizeInBytes = AudioRecord.getMinBufferSize(
                sampleRate,
                channelConfig,
                ENCODING
            )
            check(minBufferSizeInBytes != AudioRecord.ERROR_BAD_VALUE) {
                "Recording parameters are not supported by the hardware"
            }
            check(minBufferSizeInBytes != AudioRecord.ERROR) {
                "Unable to query the hardware for input properties"
            }
            val audioRecord = AudioRecord(
                audioSource,
                sampleRate,
                channelConfig,
                ENCODING,
                minBufferSizeInBytes * AUDIO_RECORD_BUFFER_MULTIPLIER
            )
            // A recorder that failed to initialize reports another state and cannot record, so
            // creation fails here instead.
            check(audioRecord.state == AudioRecord.STATE_INITIALIZED) {
                "Cannot create AudioRecord"
            }
            return audioRecord
        }

        companion object {
            /**
             * Sample rates accepted by the Opus codec.
             */
            private val SUPPORTED_SAMPLE_RATES = setOf(8000, 12000, 16000, 24000, 48000)

            private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT // PCM 16-bit

            // Allocate a buffer larger than the minimum so that recorded data
            // can accumulate while it is not being read.
            private const val AUDIO_RECORD_BUFFER_MULTIPLIER = 80
        }
    }

    companion object {
        /**
         * Limit on whole seconds recorded in MESSAGE mode.
         */
        private const val MAX_LENGTH_IN_SECONDS_FOR_MESSAGE_MODE = 15

        // Actual size is the length of encoded packet, which is always <= this size
        private const val MAX_OPUS_PACKET_SIZE = 1275

        /**
         * Each dispatcher runs one task at a time and is shared by every instance. Keeping them
         * separate means the sender, blocked in writeTo, never stalls the recording loop.
         */
        private val recorderDispatcher = Dispatchers.IO.limitedParallelism(1)
        private val senderDispatcher = Dispatchers.IO.limitedParallelism(1)

        /**
         * ERROR level makes calls fail to compile; it delegates to a Factory with a default
         * OkHttpClient.
         */
        @Deprecated("Use VoiceMessageRecorder.Factory instead.", level = DeprecationLevel.ERROR)
        fun create(
            mode: Mode,
            sampleRate: Int,
            channelCount: Int,
            frameSize: Int,
            logger: Logger,
            enableEchoCancellation: Boolean = true,
        ) = Factory(logger).createRecorder(
            mode, sampleRate, channelCount, frameSize, enableEchoCancellation
        )
    }
}
