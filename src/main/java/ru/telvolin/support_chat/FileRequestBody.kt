/*
 * Streams a file on disk as an OkHttp request body and reports progress through a callback. Its
 * length is the file's size, and its media type is looked up from the extension of the original
 * filename. writeTo hands the input and output streams to a StreamCopier.
 */
package ru.telvolin.support_chat

import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.source

public class FileRequestBody(
  private val progressListener: (Long) -> Unit,
  private val file: File,
  private val copier: StreamCopier,
  private val fileInfo: MessageAttachment,
) : RequestBody() {
  public override fun contentLength(): Long = file.length()

  /**
   * Returns null when there is no original filename, no extension can be taken from it, or no MIME
   * type is known for that extension.
   */
  public override fun contentType(): MediaType? {
    val fileName: String? = fileInfo.originalFilename
    return fileName?.let { FileIconUtils.extensionOf(it) }
      ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
      ?.toMediaType()
  }

  @Throws(IOException::class)
  public override fun writeTo(sink: BufferedSink) {
    // The number of bytes written matches contentLength.
    val fileSize: Long = contentLength()
    // use closes the file source after copying, even if the copy throws.
    file.source().use { source ->
      val inputStream = source.buffer().inputStream()
      val outputStream = sink.outputStream()
      // Copies from offset 0 up to fileSize bytes, as given by the file on disk.
      copier.copy(inputStream, outputStream, 0, fileSize, progressListener)
    }
  }
}
