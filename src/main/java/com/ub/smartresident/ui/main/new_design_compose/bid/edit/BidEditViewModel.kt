/*
 * Holds the form state for adding a supplement message, with up to six attachments, to an existing
 * bid, and submits it. Orbit intents reduce BidEditState and post BidEditSideEffect values.
 * submitSupplement first sends the text through editBid, then uploads each attachment on its own
 * to the returned message id. Each URI becomes a multipart part by way of a temp file in the
 * cache, re-encoded as JPEG when it is too large. Failed attachment uploads are only logged, so
 * success is still reported; only a failed edit response or an exception outside the upload block
 * posts an error.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.edit

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.ub.smartresident.backend.api.IntercomRestApi
import com.ub.smartresident.backend.models.query.BidEditQuery
import com.ub.smartresident.ui.main.new_design_compose.bid.create.BidAttachmentItem
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

class BidEditViewModel @Inject constructor(
    private val intercomRestApi: IntercomRestApi,
    @ApplicationContext private val appContext: Context
) : ViewModel(), ContainerHost<BidEditState, BidEditSideEffect> {

    override val container = container<BidEditState, BidEditSideEffect>(BidEditState())

    companion object {
        private const val MAX_ATTACHMENTS = 6
        // 150 KiB, that is 153600 bytes; files at or below this size are sent unchanged.
        private const val MAX_PHOTO_SIZE_BYTES = 150 * 1024L
    }

    fun onMessageChanged(text: String) = intent { reduce { state.copy(message = text) } }

    fun onPhotoAdded(uri: Uri, name: String, isPdf: Boolean) = intent {
        // Additions beyond MAX_ATTACHMENTS are dropped silently, with no side effect.
        if (state.attachments.size >= MAX_ATTACHMENTS) return@intent
        val item = BidAttachmentItem(uri, name, isPdf)
        reduce { state.copy(attachments = state.attachments + item) }
    }

    fun onPhotoRemoved(attachment: BidAttachmentItem) = intent {
        // List minus removes only the first element equal to the given item.
        reduce { state.copy(attachments = state.attachments - attachment) }
    }

    /**
     * Leaves the message text as it is; only attachments and the submitting flag are reset.
     */
    fun clearForm() = intent {
        reduce { state.copy(attachments = emptyList(), isSubmitting = false) }
    }

    fun submitSupplement(bidId: String, messageText: String) = intent {
        // Blocks a second submission while one is running; blank text returns without touching
        // state.
        if (state.isSubmitting) return@intent
        if (messageText.isBlank()) return@intent

        reduce { state.copy(isSubmitting = true) }

        val errorMsg = "Ошибка дополнения заявки"
        try {
            val response = intercomRestApi.editBid(bidId, BidEditQuery(messageText))
            if (!response.isSuccessful) {
                reduce { state.copy(isSubmitting = false) }
                postSideEffect(BidEditSideEffect.ShowError(errorMsg))
                return@intent
            }

            // A missing body or id becomes an empty string, which skips the uploads below, yet
            // success is still reported.
            val messageId = response.body()?.issueMessageId ?: ""

            val currentAttachments = state.attachments
            if (currentAttachments.isNotEmpty() && messageId.isNotBlank()) {
                try {
                    val contentResolver = appContext.contentResolver
                    Timber.d("Uploading ${currentAttachments.size} photos one-by-one to messageId=$messageId")
                    // Uploads run in order, one part per request, and the upload response is not
                    // checked; an exception on one file is logged and the loop moves on.
                    for (attachment in currentAttachments) {
                        try {
                            val part = prepareFilePart(contentResolver, "file", attachment.uri)
                            if (part != null) {
                                intercomRestApi.uploadPhotoToBidMessage(messageId, listOf(part))
                            }
                        } catch (e: Exception) {
                            Timber.e(e, "Failed to upload single photo in edit")
                        }
                    }
                    Timber.d("All photos uploaded in edit")
                } catch (e: Exception) {
                    Timber.e(e, "Failed to upload photos in edit")
                }
            }

            // Runs once editBid has succeeded, whatever happened to the uploads.
            reduce { state.copy(message = "", attachments = emptyList(), isSubmitting = false) }
            postSideEffect(BidEditSideEffect.BidSupplemented)
        } catch (e: Exception) {
            Timber.e(e, "Failed to supplement bid")
            reduce { state.copy(isSubmitting = false) }
            // The exception's own message is preferred over the generic text.
            postSideEffect(BidEditSideEffect.ShowError(e.message ?: errorMsg))
        }
    }

    /**
     * Runs on the IO dispatcher and returns null when the stream cannot be opened or
     * openInputStream yields null.
     */
    private suspend fun prepareFilePart(
        contentResolver: ContentResolver,
        partName: String,
        fileUri: Uri
    ): MultipartBody.Part? = withContext(Dispatchers.IO) {
        val inputStream = try {
            contentResolver.openInputStream(fileUri)
        } catch (e: Exception) {
            Timber.e(e, "Cannot open input stream for URI: $fileUri")
            return@withContext null
        }

        inputStream?.use { stream ->
            var mimeType = contentResolver.getType(fileUri) ?: "image/jpeg"
            val extension = when {
                mimeType.contains("pdf") -> ".pdf"
                mimeType.contains("png") -> ".png"
                mimeType.contains("webp") -> ".webp"
                else -> ".jpg"
            }
            val tempFile = File.createTempFile("upload_", extension, appContext.cacheDir)
            var finalFile = tempFile
            try {
                tempFile.outputStream().use { outputStream -> stream.copyTo(outputStream) }
                // When a re-encoded copy comes back, the MIME type is forced to JPEG; a large PDF
                // fails to decode and keeps its own type.
                finalFile = compressImageIfNeeded(tempFile, ".jpg")
                if (finalFile != tempFile) mimeType = "image/jpeg"
                val requestBody = RequestBody.create(mimeType.toMediaTypeOrNull(), finalFile.readBytes())
                MultipartBody.Part.createFormData(partName, finalFile.name, requestBody)
            } finally {
                // The part holds the file's bytes, so both copies are removed here.
                tempFile.delete()
                // Without compression finalFile is tempFile, so this second delete finds nothing
                // to remove.
                finalFile.delete()
            }
        }
    }

    // Re-encodes the image as JPEG with decreasing quality until it fits the size limit.
    private fun compressImageIfNeeded(file: File, extension: String): File {
        if (file.length() <= MAX_PHOTO_SIZE_BYTES) return file
        // Files that cannot be decoded as images are returned unchanged, even when over the limit.
        val source = BitmapFactory.decodeFile(file.absolutePath) ?: return file
        var quality = 80
        var compressionSuccess = false
        lateinit var byteArray: ByteArray
        // Qualities tried are 80, 70 and so on down to 20, at most seven tries; if none fits, the
        // quality-20 bytes are written anyway.
        while (!compressionSuccess && quality > 10) {
            val bos = ByteArrayOutputStream()
            source.compress(Bitmap.CompressFormat.JPEG, quality, bos)
            byteArray = bos.toByteArray()
            compressionSuccess = byteArray.size <= MAX_PHOTO_SIZE_BYTES
            quality -= 10
        }
        // The copy sits next to the input with a random name; the input is not deleted here.
        val compressedFile = File(file.parent, "compressed_${UUID.randomUUID()}$extension")
        try {
            compressedFile.outputStream().use { it.write(byteArray) }
        } catch (e: Exception) {
            // A partly written copy is removed before the error is passed up.
            compressedFile.delete()
            throw e
        }
        return compressedFile
    }
}
