package ru.telvolin.support_chat

import com.google.gson.Gson
import java.io.InputStream
import java.io.OutputStream
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * Copies an upload's bytes into the request body and reports how many bytes have been written.
 */
class StreamCopier internal constructor(
    internal val client: OkHttpClient,
    private val gson: Gson,
    private val debugLogger: ChatLogger?,
    private val cacheManager: ChatFileUtils,
    internal val baseUrlProvider: ChatUrlResolver,
    private val chatType: String,
    private val userAgentProvider: VersionProvider,
) {

    /**
     * Skips [offset] bytes of [input], then copies at most [length] bytes to [output]; after each
     * chunk [progressListener] gets the number of bytes copied so far.
     */
    fun copy(
        input: InputStream,
        output: OutputStream,
        offset: Long,
        length: Long,
        progressListener: (Long) -> Unit,
    ) {
        var skipped = 0L
        while (skipped < offset) {
            val step = input.skip(offset - skipped)
            if (step <= 0) break
            skipped += step
        }
        val buffer = ByteArray(BUFFER_SIZE)
        var copied = 0L
        while (copied < length) {
            val read = input.read(buffer, 0, minOf(BUFFER_SIZE.toLong(), length - copied).toInt())
            if (read == -1) break
            output.write(buffer, 0, read)
            copied += read
            progressListener(copied)
        }
        output.flush()
        debugLogger?.d(message = "Upload: $copied of $length bytes written", tag = "StreamCopier")
    }

    private companion object {
        const val BUFFER_SIZE = 8 * 1024
    }
}
