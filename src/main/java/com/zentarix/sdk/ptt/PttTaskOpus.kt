/*
 * Records microphone audio, encodes it to Opus and streams the frames as a chunked HTTP POST to
 * directUrl while recording goes on. onPreExecute starts a sender thread that opens the connection
 * and drains a shared concurrent queue. doInBackground holds lock while it reads PCM, encodes each
 * full buffer and enqueues the frame. It stops on interrupt, on cancellation, at the MESSAGE
 * length limit or on an encoding error. stopSender then halts the sender, flushes what is left,
 * ends the chunked body and reads the response. finish or onCancelled releases the encoder and
 * reports to the view.
 */
package com.zentarix.sdk.ptt

import android.media.AudioRecord
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.ptt.utils.SimpleHttpClient
import java.io.IOException
import java.net.URL
import java.util.Arrays
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import org.libopus.LibOPUS
import org.libopus.OpusEncoder

@Deprecated("Use `VoiceMessageRecorder` instead.", level = DeprecationLevel.WARNING)
class PttTaskOpus : BasePttTask {
    /**
     * Set by interrupt. The loop stops after the next encoded frame, close skips error reporting,
     * and the view receives the flag as interruptedManually.
     */
    var isInterrupted: Boolean = false
        private set

    private var record: AudioRecord? = null
    private var senderThread: Thread? = null
    private lateinit var frames: Queue<ByteArray>
    private var opusEncoder: OpusEncoder? = null
    /**
     * Counts raw PCM bytes that went into encoded frames, not Opus bytes. It drives the MESSAGE
     * limit, the countdown and the success check in close.
     */
    private var totalSizeInBytes = 0
    /**
     * Sum of what writeChunk returned in the sender loop; frames flushed by stopSender are not
     * added here.
     */
    private var totalBytesSent = 0
    /**
     * resultErrorCode reflects recording and encoding. finishResultErrorCode, set next, reflects
     * ending the upload. close shows an error unless both hold ERR_CODE_SUCCESS and audio was
     * recorded.
     */
    private var resultErrorCode = 0
    private var finishResultErrorCode = 0
    private val ERR_CODE_SUCCESS: Int = 0
    private val ERR_CODE_RECORD_UNKNOWN: Int = 1
    private val ERR_CODE_RECORD_ERROR: Int = 2
    private val ERR_CODE_ENCODING_FAILED: Int = 3

    private var httpClientSession: SimpleHttpClient.HttpClientSession? = null
    private var isFinished = false
    /**
     * Lets stopSender run only once, since the failure paths, the normal stop and onCancelled can
     * each reach it.
     */
    private var stopSent = false
    /**
     * Written by the recording or cancel thread and read by the sender loop.
     */
    @Volatile
    private var quitFromSender = false
    private val directUrl: URL
    private val pttMode: PttMode
    private val networkTimeout: Long
    private val log: Logger

    /**
     * @param pttView для показа счетчика и ошибок
     * @param directUrl адрес канала PTT
     * @param pttMode режим PTT
     */
    constructor(
        pttView: PttView, directUrl: URL, pttMode: PttMode,
        sampleRate: Int,
        chunkSize: Int,
        networkTimeout: Long,
        log: Logger
    ) : super(pttView, sampleRate, chunkSize, log) {
        this.directUrl = directUrl
        this.pttMode = pttMode
        this.networkTimeout = networkTimeout
        this.log = log
    }

    protected override fun onPreExecute() {
        onPttStarted()

        // Concurrent because the worker thread adds frames while the sender thread polls them.
        frames = ConcurrentLinkedQueue<ByteArray>()

        if (opusEncoder == null) {
            opusEncoder = LibOPUS.encoderCreateVoip(sampleRate, 1)
        }
        // The sender starts here, before doInBackground, so it can connect while the recorder is
        // being set up.
        senderThread = Thread(Runnable { this.sendOpusFrames() }, "OpusSenderThread")
        senderThread!!.start()

        totalSizeInBytes = 0
        // Both codes start as unknown, so a path that never sets them still makes close show an
        // error.
        finishResultErrorCode = ERR_CODE_RECORD_UNKNOWN
        resultErrorCode = ERR_CODE_RECORD_UNKNOWN
    }

    protected override fun doInBackground(vararg params: Void?): Void? {
        // The whole recording holds lock, so onCancelled, which takes the same lock, waits until
        // this block is left.
        synchronized(lock) {
            initThreadPriority()

            record = initAudioRecord()

            log.debug("record created")

            if (record != null) {
                // bs collects 2 × chunkSize bytes of 16-bit PCM per encode; index is how many of
                // them are filled.
                val bs = ByteArray(this.chunkSize * Companion.CHUNK_SIZE_MULTIPLIER)
                var encodingFailed = false
                var index = 0 // bytes in bs
                var seconds = 15f // секунды до завершения отправки
                // With the 480000-byte limit and chunkSize 640: 480000 / 640 = 750 expected reads,
                // × 100 = 75000 loop iterations at most.
                val maxLoops = necessaryBufferSize / this.chunkSize * GROW_TRIES_TO_HANDLE_SMALLER_READS
                var stoppingRecord = false
                var i = 0 // количество итераций
                while (true) {
                    if (!stoppingRecord) {
                        if (pttMode == PttMode.MESSAGE) {
                            updateCounter(seconds.toInt())
                        }
                        // A read may return fewer bytes than asked, so later reads continue into
                        // the rest of bs until it is full.
                        index += record!!.read(bs, index, Companion.CHUNK_SIZE_MULTIPLIER * this.chunkSize - index)
                        if (index >= Companion.CHUNK_SIZE_MULTIPLIER * this.chunkSize) {
                            val opusFrame = ByteArray(this.chunkSize)
                            // The 2 × chunkSize-byte buffer holds chunkSize 16-bit samples; the
                            // encoded result is written into opusFrame, and a non-positive size
                            // means failure.
                            val size = LibOPUS.encoderEncode(
                                opusEncoder, bs, this.chunkSize,
                                opusFrame
                            )
                            if (size <= 0) {
                                log.error("error encoding frame to opus: $size")
                                encodingFailed = true
                                stoppingRecord = true
                            } else {
                                // Only the first size bytes are payload, so a trimmed copy is
                                // queued for the sender.
                                frames.add(Arrays.copyOfRange(opusFrame, 0, size))

                                log.debug("frames++: " + frames.size)

                                totalSizeInBytes += index
                                log.debug("$index / $totalSizeInBytes bytes of audio recorded")

                                // In MESSAGE mode recording ends once more than
                                // necessaryBufferSize raw bytes are counted; index is reset only
                                // when recording continues.
                                if (isInterrupted || isCancelled || pttMode == PttMode.MESSAGE && totalSizeInBytes > necessaryBufferSize) {
                                    stoppingRecord = true
                                } else {
                                    index = 0
                                }

                            }
                        }

                        if (!stoppingRecord) {
                            i++
                            if (pttMode == PttMode.MESSAGE) {
                                // Integer division: at 32000 bytes per second with 96000 of 480000
                                // recorded, (480000 − 96000) / 32000 = 12 seconds left.
                                seconds = ((necessaryBufferSize - totalSizeInBytes) / oneSecondBufferSize).toFloat()
                                updateCounter(seconds.toInt())
                                // i counts reads, partial ones included, so a MESSAGE recording
                                // ends even if reads keep returning little data.
                                if (i >= maxLoops) {
                                    stoppingRecord = true
                                }
                            }
                        }
                    }

                    // The recorder is stopped and released before the upload is wound down, and
                    // record is cleared so onCancelled does not release it again.
                    if (stoppingRecord) {
                        if (record!!.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                            record!!.stop()
                        }
                        record!!.release()
                        record = null

                        if (encodingFailed) {
                            log.debug("Error: Encoding Failed")
                            resultErrorCode = ERR_CODE_ENCODING_FAILED

                            // stopSender and finish are needed here because this return skips the
                            // stopSender below and the finish at the end of the block.
                            stopSender()
                            finish()
                            return null
                        } else {
                            log.debug("Error: success")
                            resultErrorCode = ERR_CODE_SUCCESS
                        }

                        // A null session means the sender has not connected yet. stopSender still
                        // stops it, waits for its connection and flushes through it if one is made.
                        val session = httpClientSession
                        if (session != null) {
                            try {
                                log.debug("stopSender - doInBackground - stopSent=$stopSent")
                                stopSender()
                            } catch (e: Exception) {
                                log.error("Response FAILED")
                                log.error(e)
                            }
                        } else {
                            log.warn("no connections established")
                            stopSender()
                        }

                        break
                    }
                }
            } else {
                log.debug("Error: record == null")
                resultErrorCode = ERR_CODE_RECORD_ERROR
                stopSender()
            }

            // finish is guarded by isFinished, so the later call from onPostExecute does nothing.
            // From here, the view's onPttFinished runs on this worker thread.
            finish()
        }

        return null
    }

    /**
     * Releases the encoder and notifies the view once, whichever of doInBackground and
     * onPostExecute arrives first.
     */
    private fun finish() {
        synchronized(lock) {
            if (!isFinished) {
                isFinished = true

                log.debug("mPushToTalkTask finished record in onPostExecute")
                close()
                onPttFinished(isInterrupted, pttMode)
            }
        }
    }

    /**
     * AsyncTask does not call this after cancel; onCancelled does the reporting in that case.
     */
    protected override fun onPostExecute(result: Void?) {
        finish()
    }

    private fun sendOpusFrames() {
        log.debug("Send opus frames, redirect: " + directUrl)

        val client = SimpleHttpClient(directUrl, log).method("POST").transferEncoding("chunked")
        try {
            // If connecting fails, the thread ends with the session still null. Queued frames then
            // stay unsent, and stopSender finds no session.
            httpClientSession = client.execute()
        } catch (e: IOException) {
            log.warn("Unable execute connection")
            log.error(e)
            return
        }

        // With sampleRate 16000 and chunkSize 640: 640 / 2 = 320 samples, 16000 / 320 = 50 chunks
        // per second, 1000 / 50 = 20 ms between polls.
        val sleepTimeMs = (1000 / (sampleRate / (this.chunkSize / Companion.BYTES_IN_SAMPLE))).toLong()
        while (!quitFromSender) {
            // The loop sends whenever the queue has a frame and retries at once; it sleeps only
            // when the queue is empty.
            if (!frames.isEmpty() && !quitFromSender) {
                val frame = frames.poll()
                log.debug("frames-- " + frames.size)
                try {
                    totalBytesSent += httpClientSession!!.writeChunk(frame)
                } catch (e: IOException) {
                    log.error("unable write chunk")
                    log.error(e)
                }
                continue
            }
            try {
                Thread.sleep(sleepTimeMs)
            } catch (ignored: InterruptedException) {
            }
        }
    }

    @Throws(IOException::class)
    private fun stopSender() {
        if (stopSent) {
            log.debug("stopSender - ignored")
            return
        }

        stopSent = true
        // Stops the sender loop and waits for it to end its write in progress. The frames still
        // queued are written here instead.
        quitFromSender = true
        try {
            // join also waits out a connect still in progress, so the session check below sees the
            // sender's final result.
            senderThread?.join()
        } catch (ignored: InterruptedException) {
        }

        log.debug("stopSender - starting...")

        if (httpClientSession != null) {
            // On cancel, the remaining frames and the terminating chunk are not written, but the
            // session is still finished.
            if (!this.isCancelled) {
                log.debug("frames rest: " + frames.size)
                try {
                    for (bs in frames) {
                        httpClientSession!!.writeChunk(bs)
                    }

                    httpClientSession!!.writeChunkEnd()
                    finishResultErrorCode = ERR_CODE_SUCCESS

                    log.debug("ending chunk written")
                } catch (e: IOException) {
                    log.debug("Error: error writing chunks")
                    finishResultErrorCode = ERR_CODE_RECORD_ERROR
                    log.error("error writing chunks $e")
                    e.printStackTrace()
                }
            } else {
                log.debug("frames sender canceled: " + frames.size)
            }

            var response: String
            try {
                response = httpClientSession!!.finish()
            } catch (e: Exception) {
                log.warn("error finishing session: $e")
                e.printStackTrace()

                response = ""
            }

            // Logs only. An empty response stands in for a session whose finish threw.
            if ((resultErrorCode == ERR_CODE_SUCCESS) && totalSizeInBytes > 0) {
                log.debug("Response OK [" + response.length + "] " + response)
            } else {
                log.debug("Response ERR [" + response.length + "] " + response)
                log.debug("mPushToTalkTask error creating record: $totalBytesSent")
            }

            httpClientSession = null
        } else {
            log.warn("session is null")
        }
    }

    /**
     * Taking lock blocks the calling thread until doInBackground leaves its block, which happens
     * once the loop sees isCancelled.
     */
    override fun onCancelled() {
        synchronized(lock) {
            log.debug("mPushToTalkTask finished record in onCancelled")
            val currentRecord = record
            if (currentRecord != null) {
                if (currentRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    currentRecord.stop()
                }
                currentRecord.release()
                record = null
            }

            // An interrupted task returns here without calling close or onPttFinished.
            if (isInterrupted) {
                log.debug("mPushToTalkTask cancelled record")
                return
            } else {
                // stopSender runs on its own thread so the wait is capped at networkTimeout ms;
                // close and onPttFinished follow whether or not it completed.
                val t = Thread(Runnable {
                    try {
                        stopSender()
                    } catch (e: IOException) {
                        log.error("error in stopSender: $e")
                        log.error(e)
                    }
                })
                t.start()

                try {
                    t.join(networkTimeout)
                } catch (e: InterruptedException) {
                    log.error(e)
                }
            }

            close()
            log.debug("onPostExecute complete")
            onPttFinished(isInterrupted, pttMode)
        }
        log.debug("onCancelled complete")
    }

    /**
     * Only sets the flag; the recording loop checks it after each encoded frame.
     */
    fun interrupt() {
        isInterrupted = true
    }

    private fun close() {
        // The encoder is destroyed and cleared first, so a second call does not destroy it again.
        if (opusEncoder != null) {
            LibOPUS.encoderDestroy(opusEncoder)
            opusEncoder = null
        }

        // An interrupted task is never shown an error.
        if (isInterrupted) {
            return
        }

        if (resultErrorCode == ERR_CODE_SUCCESS && finishResultErrorCode == ERR_CODE_SUCCESS && totalSizeInBytes > 0) {
            log.debug("Push To Talk Task no error in creating record: $totalBytesSent")
        } else {
            log.debug(
                "mPushToTalkTask error creating record: " +
                        "$totalSizeInBytes, resultErrorCode=$resultErrorCode, " +
                        "finishResultErrorCode=$finishResultErrorCode"
            )
            showError()
        }
    }

    companion object {
        private const val CHUNK_SIZE_MULTIPLIER = 2
        private const val BYTES_IN_SAMPLE = 2 // 16 bit
    }
}
