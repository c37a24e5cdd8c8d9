/*
 * Runs a two-step bid creation screen: it loads bid categories for the selected flat, lets the
 * user pick one, then edit a message and attachments and submit. An Orbit container holds
 * BidCreateState; each public method runs an intent that reduces that state and may post a side
 * effect for the UI. Submitting creates the bid first, then uploads each attachment separately to
 * the returned issue id. Each attachment is copied into a cache file and re-encoded as JPEG if it
 * is over the size limit. flatId is set by loadCategories and read by submitBid, and lastMessage
 * keeps the text for retrySubmit.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.create

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.ub.smartresident.backend.api.IntercomRestApi
import com.ub.smartresident.backend.models.query.BidCreateQuery
import com.ub.smartresident.data.repository.DashboardRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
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

@HiltViewModel
class BidCreateViewModel @Inject constructor(
    private val dashboardRepository: DashboardRepository,
    private val intercomRestApi: IntercomRestApi,
    @ApplicationContext private val appContext: Context
) : ViewModel(), ContainerHost<BidCreateState, BidCreateSideEffect> {

    override val container = container<BidCreateState, BidCreateSideEffect>(BidCreateState())

    /**
     * Stays blank until loadCategories finds a selected flat; submitBid refuses to send while it
     * is blank.
     */
    private var flatId: String = ""
    /**
     * Recorded at the very start of submitBid, before any guard, so retrySubmit resends the latest
     * text even if that call returned early.
     */
    private var lastMessage: String = ""

    init {
        // Categories start loading as soon as the view model is created, so the first state seen
        // is Loading.
        loadCategories()
    }

    companion object {
        private const val MAX_ATTACHMENTS = 6
        /**
         * 150 KiB, which is 153,600 bytes; files at or below this size are uploaded unchanged.
         */
        private const val MAX_PHOTO_SIZE_BYTES = 150 * 1024L
    }

    private fun loadCategories() = intent {
        reduce { state.copy(screenState = BidCreateState.ScreenState.Loading) }
        try {
            val selectedFlat = dashboardRepository.getSelectedFlat()
            // A missing flat, part or id becomes an empty string, which the blank check below
            // treats as no selected flat.
            flatId = selectedFlat?.part?.id.orEmpty()
            if (flatId.isBlank()) {
                reduce { state.copy(screenState = BidCreateState.ScreenState.Error) }
                postSideEffect(BidCreateSideEffect.ShowError("Нет выбранной квартиры"))
                return@intent
            }
            val response = intercomRestApi.userBidCategoryList(flatId)
            if (response.isSuccessful) {
                // A null body gives an empty list, so the screen shows Content with no categories
                // rather than Error.
                val categories = response.body()?.map { dto ->
                    BidCategoryItem(id = dto.id, title = dto.title)
                } ?: emptyList()
                reduce { state.copy(screenState = BidCreateState.ScreenState.Content, categories = categories) }
            } else {
                reduce { state.copy(screenState = BidCreateState.ScreenState.Error) }
                postSideEffect(BidCreateSideEffect.ShowError("Ошибка загрузки категорий"))
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to load categories")
            reduce { state.copy(screenState = BidCreateState.ScreenState.Error) }
            postSideEffect(BidCreateSideEffect.ShowError(e.message ?: "Ошибка загрузки"))
        }
    }

    /**
     * loadCategories starts its own intent, so a retry goes back to Loading and repeats the whole
     * flat lookup.
     */
    fun retryLoad() = intent { loadCategories() }

    fun selectCategory(category: BidCategoryItem) = intent {
        reduce { state.copy(step = BidCreateStep.FORM, selectedCategory = category) }
    }

    fun onMessageChanged(text: String) = intent {
        // Keeps only the first maxMessageLength characters; with a limit of 500, pasting 520
        // characters stores 500.
        val message = if (text.length > state.maxMessageLength) text.take(state.maxMessageLength) else text
        reduce { state.copy(message = message) }
    }

    fun onAttachmentAdded(uri: Uri, name: String, isPdf: Boolean) = intent {
        // The count includes PDF attachments as well as images.
        if (state.attachments.size >= MAX_ATTACHMENTS) {
            postSideEffect(BidCreateSideEffect.ShowError("Максимум $MAX_ATTACHMENTS фотографий"))
            return@intent
        }
        val attachment = BidAttachmentItem(uri = uri, name = name, isPdf = isPdf)
        reduce { state.copy(attachments = state.attachments + attachment) }
    }

    fun onAttachmentRemoved(attachment: BidAttachmentItem) = intent {
        // List minus drops only the first element equal to the given attachment.
        reduce { state.copy(attachments = state.attachments - attachment) }
    }

    fun dismissSuccessDialog() = intent {
        // Clears the draft and returns to the category step before posting BidCreated, so a
        // reopened screen starts empty.
        reduce { state.copy(showSuccessDialog = false, step = BidCreateStep.CATEGORY, selectedCategory = null, message = "", attachments = emptyList()) }
        postSideEffect(BidCreateSideEffect.BidCreated)
    }

    fun dismissErrorDialog() = intent {
        reduce { state.copy(showErrorDialog = false) }
    }

    fun retrySubmit() = intent {
        reduce { state.copy(showErrorDialog = false) }
        submitBid(lastMessage)
    }

    fun onBackClick() = intent {
        // On the form, back goes to the category list inside this screen; on the category list, it
        // clears the draft and asks the UI to leave.
        when (state.step) {
            BidCreateStep.FORM -> {
                reduce { state.copy(step = BidCreateStep.CATEGORY, selectedCategory = null, message = "", attachments = emptyList()) }
            }
            BidCreateStep.CATEGORY -> {
                reduce { state.copy(selectedCategory = null, message = "", attachments = emptyList()) }
                postSideEffect(BidCreateSideEffect.NavigateBack)
            }
        }
    }

    fun submitBid(messageText: String) = intent {
        lastMessage = messageText
        // Blocks a second submission while one is in flight.
        if (state.isSubmitting) return@intent
        // Without a selected category the call returns silently, with no error shown.
        val categoryId = state.selectedCategory?.id ?: return@intent
        if (flatId.isBlank()) {
            postSideEffect(BidCreateSideEffect.ShowError("Нет выбранной квартиры"))
            return@intent
        }

        // The flag is cleared on every path below that follows this point.
        reduce { state.copy(isSubmitting = true) }
        try {
            val query = BidCreateQuery(
                flatId,
                categoryId,
                messageText,
                null
            )
            val createResponse = intercomRestApi.createBid(query)

            if (createResponse.isSuccessful) {
                // A blank issue id still counts as success; uploads are skipped and only logged.
                val bidId = createResponse.body()?.issueId.orEmpty()

                // The attachments are read from state here, after the create request has returned.
                val uris = state.attachments
                if (uris.isNotEmpty() && bidId.isNotBlank()) {
                    try {
                        val contentResolver = appContext.contentResolver
                        Timber.d("Uploading ${uris.size} photos one-by-one to bidId=$bidId")

                        // Uploads run one at a time, each as its own request with a single part
                        // named "photo"; a failure is logged and the loop moves on to the next
                        // attachment.
                        uris.forEach { attachment ->
                            try {
                                val part = prepareFilePart(contentResolver, "photo", attachment.uri)
                                if (part != null) {
                                    val uploadResponse = intercomRestApi.uploadPhotoToBid(
                                        bidId,
                                        listOf(part)
                                    )
                                    if (!uploadResponse.isSuccessful) {
                                        Timber.e("Photo upload failed: code=${uploadResponse.code()}")
                                    }
                                }
                            } catch (e: Exception) {
                                Timber.e(e, "Failed to upload single photo")
                            }
                        }

                        Timber.d("All photos uploaded")
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to upload photos")
                    }
                } else {
                    if (uris.isNotEmpty() && bidId.isBlank()) {
                        Timber.e("Cannot upload photos: bidId is blank!")
                    }
                }

                // The success dialog appears whenever the bid itself was created, even if some or
                // all photo uploads failed.
                reduce { state.copy(isSubmitting = false, showSuccessDialog = true) }
            } else {
                // A non-successful create response shows the error dialog; retrySubmit then
                // resends lastMessage.
                reduce { state.copy(isSubmitting = false, showErrorDialog = true) }
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to create bid")
            reduce { state.copy(isSubmitting = false, showErrorDialog = true) }
        }
    }

    /**
     * Runs on the IO dispatcher and returns null when the URI cannot be opened; the caller then
     * skips that attachment.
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
        } ?: return@withContext null

        // With no type reported, JPEG is assumed. The extension is matched by substring, so
        // "image/png" gives ".png" and any unmatched type gives ".jpg".
        val mimeType = contentResolver.getType(fileUri) ?: "image/jpeg"
        val extension = when {
            mimeType.contains("png") -> ".png"
            mimeType.contains("webp") -> ".webp"
            mimeType.contains("pdf") -> ".pdf"
            else -> ".jpg"
        }

        // use closes the content stream once the temp copy and the part are built.
        inputStream.use { input ->
            val tempFile = File.createTempFile("upload_", extension, appContext.cacheDir)
            FileOutputStream(tempFile).use { out ->
                input.copyTo(out)
            }

            // PDFs pass through here too; a large PDF cannot be decoded as a bitmap, so it comes
            // back unchanged.
            val compressedFile = compressImageIfNeeded(tempFile, extension)
            // A re-encoded copy is always JPEG.
            val uploadMimeType = if (compressedFile != tempFile) "image/jpeg" else mimeType

            // All bytes are read into memory, so the part no longer depends on the cache files.
            val requestFile = RequestBody.create(uploadMimeType.toMediaTypeOrNull(), compressedFile.readBytes())
            val part = MultipartBody.Part.createFormData(partName, compressedFile.name, requestFile)

            // The part holds the bytes in memory, so both cache copies can be deleted here.
            if (compressedFile != tempFile) {
                compressedFile.delete()
            }
            tempFile.delete()

            part
        }
    }

    /**
     * Returns the same file when it is small enough or cannot be decoded. Otherwise it returns a
     * new JPEG file, and the caller deletes both files.
     */
    private fun compressImageIfNeeded(file: File, extension: String): File {
        if (file.length() <= MAX_PHOTO_SIZE_BYTES) return file
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return file
        // Qualities tried are 80, 70, 60, 50, 40, 30 and 20. After the encode at 20, quality drops
        // to 10 and the loop stops, keeping that last result even if it is still over the limit.
        var quality = 80
        var byteArrayOutputStream: ByteArrayOutputStream
        // Re-encode as JPEG with falling quality until it fits the size limit
        do {
            byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
            quality -= 10
        } while (byteArrayOutputStream.size() > MAX_PHOTO_SIZE_BYTES && quality > 10)

        // A random name in the same cache directory keeps uploads from overwriting each other's
        // files.
        val compressedFile = File(file.parent, "compressed_${UUID.randomUUID()}.jpg")
        FileOutputStream(compressedFile).use { fos ->
            fos.write(byteArrayOutputStream.toByteArray())
        }
        return compressedFile
    }
}
