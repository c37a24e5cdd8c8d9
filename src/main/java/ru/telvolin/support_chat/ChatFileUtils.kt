package ru.telvolin.support_chat

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import java.io.File
import java.net.URLConnection
import ru.telvolin.support_chat.helpers.ChatFileProvider

/**
 * Files of the support chat: the cache folder that ChatFileProvider shares, the files of sent
 * messages kept there by message id, and the name, size and type of a file the user picked.
 */
class ChatFileUtils(
    private val context: Context,
    holder: EmptyHolderC,
) {
    /** The cache-path folder of chat_sdk_shared_files_paths, made on first use. */
    val cacheDir: Lazy<File> = lazy {
        File(context.cacheDir, ChatFileProvider.cachePath ?: "chat_sdk_shared_files/").apply { mkdirs() }
    }

    /** Files of messages, one folder per message id. */
    val messagesDir: Lazy<File> = lazy { File(cacheDir.value, "messages").apply { mkdirs() } }

    /** The photos in the cache folder, newest first. */
    fun getChatFiles(): List<ImageFile> = cacheDir.value.listFiles { file -> file.isFile && Companion.isImage(file.name) }
        .orEmpty().sortedByDescending { it.lastModified() }.map { ImageFile(Uri.fromFile(it).toString()) }

    /** Deletes the file of the file uri [filePath]. */
    fun deleteChatFile(filePath: String) {
        toFile(filePath).delete()
    }

    /** Display name of a content or file uri; null when it can't be read. */
    fun fileName(uriString: String): String? {
        val uri = Uri.parse(uriString)
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
            }
        }
        return uri.lastPathSegment
    }

    /** Size in bytes of a content or file uri; null when it can't be read. */
    fun fileSize(uriString: String): Long? {
        val uri = Uri.parse(uriString)
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getLong(0)
            }
            return null
        }
        return uri.path?.let { File(it) }?.takeIf { it.exists() }?.length()
    }

    /** Whether the uri holds an image: by its content type, else by its name's extension. */
    fun isImage(uriString: String): Boolean {
        val uri = Uri.parse(uriString)
        val type = if (uri.scheme == "content") context.contentResolver.getType(uri) else null
        return type?.startsWith("image/") ?: Companion.isImage(fileName(uriString) ?: uriString)
    }

    /** MIME type of a content or file uri; null when neither the provider nor the name tells it. */
    fun mimeType(uriString: String): String? {
        val uri = Uri.parse(uriString)
        val type = if (uri.scheme == "content") context.contentResolver.getType(uri) else null
        return type ?: mimeTypeOf(fileName(uriString) ?: uriString)
    }

    /** Extension of the uri's file, told with a failed upload. */
    fun fileLabel(uriString: String): String? = fileName(uriString)?.let(::extensionOf)

    private fun messageFile(messageId: String): File? =
        File(messagesDir.value, messageId).listFiles()?.firstOrNull { it.isFile }

    /** Name of the file kept for the message. */
    fun getFileNameById(messageId: String): String? = messageFile(messageId)?.name

    /** Length of the file kept for the message. */
    fun getFileLength(messageId: String): Long? = messageFile(messageId)?.length()

    /** Extension of the file kept for the message. */
    fun getFileExtension(messageId: String): String? = getFileNameById(messageId)?.let(::extensionOf)

    /**
     * Moves the file kept under the draft's id to the sent message's id and gives its uri; the
     * same id leaves it where it is. Null when the draft has no file.
     */
    fun findFileUri(messageId: String, draftMessageId: String): FileUri? {
        val draftFile = messageFile(draftMessageId) ?: return null
        val file = if (messageId == draftMessageId) draftFile else {
            val target = File(File(messagesDir.value, messageId).apply { mkdirs() }, draftFile.name)
            if (!draftFile.renameTo(target)) return null
            draftFile.parentFile?.delete()
            target
        }
        return FileUri(Uri.fromFile(file).toString())
    }

    /** A new file in the cache folder for a camera photo, as the content uri that the camera writes to. */
    fun newPhotoUri(): Uri =
        FileProvider.getUriForFile(context, ChatFileProvider.authority!!, File(cacheDir.value, "photo_${System.currentTimeMillis()}.jpg"))

    /**
     * Copies the picked file [uriString] into the folder of message [messageId], under its display
     * name, and gives the copy; null when it can't be read.
     */
    fun copyToMessage(uriString: String, messageId: String): File? {
        val name = fileName(uriString)?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: return null
        val target = File(File(messagesDir.value, messageId).apply { mkdirs() }, name)
        val input = context.contentResolver.openInputStream(Uri.parse(uriString)) ?: return null
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target
    }

    companion object {
        private fun extensionOf(name: String): String? =
            name.substringAfterLast('.', "").lowercase().takeIf { it.isNotEmpty() }

        private fun mimeTypeOf(name: String): String? = URLConnection.guessContentTypeFromName(name.lowercase())

        fun isImage(fileName: String): Boolean = mimeTypeOf(fileName)?.startsWith("image/") == true

        fun isVideo(fileName: String): Boolean = mimeTypeOf(fileName)?.startsWith("video/") == true

        /** The local file of a file uri. */
        fun toFile(uriString: String): File = File(Uri.parse(uriString).path!!)

        fun fileFromUri(uriString: String): File = toFile(uriString)
    }
}
