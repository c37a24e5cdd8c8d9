/*
 * Base for the push-to-talk recording tasks. It is an AsyncTask that holds the PttView only
 * through a weak reference and forwards start, finish, countdown and error calls to it. Each
 * forwarded call does nothing once the view is gone. The constructor derives byte sizes from the
 * sample rate for subclasses. initAudioRecord hands them a mono 16-bit microphone recorder that is
 * already recording, or null when setup fails.
 */
package com.zentarix.sdk.ptt

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.AsyncTask
import com.zentarix.sdk.logger.abstraction.Logger
import java.lang.ref.WeakReference

/*
 * Аудио формат:
 *
 * PCM 16
 *
 */

@Deprecated("Use `VoiceMessageRecorder` instead.", level = DeprecationLevel.WARNING)
abstract class BasePttTask(
    pttView: PttView,
    protected val sampleRate: Int,
    /** Размер чанка для отправки (в байтах).  */
    protected val chunkSize: Int,
    private val log: Logger
) : AsyncTask<Void, Void, Void>() {

    /**
     * Weak, so a running task does not keep the view alive; every forwarding method silently does
     * nothing once the view is collected.
     */
    private val viewRef: WeakReference<PttView?>

    /**
     * Shared with subclasses as the monitor that serializes their recording and cleanup.
     */
    protected val lock: Any = Any()

    /** Длина сообщения (в байтах).  */
    protected val necessaryBufferSize: Int

    /** Размер буфера на одну секунду записи.  */
    protected val oneSecondBufferSize: Int = sampleRate * SAMPLE_SIZE

    /**
     * Each 16-bit sample takes SAMPLE_SIZE bytes, so at 16000 Hz one second is 32000 bytes and a
     * message is at most 15 × 32000 = 480000 bytes.
     */
    init {
        this.viewRef = WeakReference(pttView)
        necessaryBufferSize = oneSecondBufferSize * MAX_LENGTH_IN_SECONDS_FOR_MESSAGE
    }

    protected fun onPttStarted() {
        viewRef.get()?.onPttStarted()
    }

    protected fun onPttFinished(interruptedManually: Boolean, mode: PttMode) {
        viewRef.get()?.onPttFinished(interruptedManually, mode)
    }

    protected fun initThreadPriority() {
        android.os.Process.setThreadPriority(
            android.os.Process.THREAD_PRIORITY_AUDIO
        )
    }

    protected fun showError() {
        viewRef.get()?.showError()
    }

    protected fun updateCounter(secondsToDisconnect: Int) {
        viewRef.get()?.updateCounter(secondsToDisconnect)
    }

    protected fun initAudioRecord(): AudioRecord? {
        log.debug("Init audio record")
        // Constants for specifying supported audio formats for the device's mic
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT

        val iChannelConfiguration = AudioFormat.CHANNEL_IN_MONO

        val minBufferSize = AudioRecord.getMinBufferSize(
            sampleRate, iChannelConfiguration, audioFormat
        )

        // getMinBufferSize reports failure through these negative codes rather than by throwing.
        if (minBufferSize == AudioRecord.ERROR_BAD_VALUE || minBufferSize == AudioRecord.ERROR || minBufferSize == AudioRecord.ERROR_INVALID_OPERATION) {
            log.error("AudioRecord.getMinBufferSize returned error $minBufferSize")
            return null
        }

        // The recorder's internal buffer is 80 times the minimum the device reports.
        val internalBufferSize = minBufferSize * 80

        log.debug(
            "internalBufferSize for the sound recording in AudioRecord :$internalBufferSize"
        )

        val iInputSource = MediaRecorder.AudioSource.MIC
        val record = AudioRecord(
            iInputSource, sampleRate,
            AudioFormat.CHANNEL_IN_MONO, audioFormat, internalBufferSize
        )
        log.debug("getAudioRecord 3")
        val initState = record.state
        // A recorder that failed to initialize is released and null is returned, so callers only
        // receive an initialized instance.
        if (initState != AudioRecord.STATE_INITIALIZED) {
            log.error("bad AudioRecord state $initState")

            try {
                record.release()
            } catch (ignored: Exception) {
                log.error("error releasing uninitialized AudioRecord")
            }

            return null
        }

        if (record.state == AudioRecord.STATE_INITIALIZED) {
            log.debug("startRecording")
            // Recording is started here, so callers read from the returned recorder without
            // starting it themselves.
            record.startRecording()
        } else {
            log.error("failed to startRecording")
            record.release()
            return null
        }

        log.debug("getAudioRecord 4")
        return record
    }

    companion object {
        const val MAX_LENGTH_IN_SECONDS_FOR_MESSAGE = 15

        const val SAMPLE_SIZE = 2

        /**
         * Subclasses multiply the expected number of reads by this to cap their loop when reads
         * return less than requested.
         */
        const val GROW_TRIES_TO_HANDLE_SMALLER_READS = 100
    }
}
