/*
 * Drives the bid edit screen by turning UI events into screen states and one-off actions, while
 * BidEditMapper holds the bid rows and the chosen photos. Each picked photo is copied into app
 * storage on the IO dispatcher and then added to the mapper. Saving first sends the edited bid,
 * and if any photos exist it then uploads them as multipart parts to the message id that the edit
 * returned. saveBid and uploadPhoto share sentMessageId, so a save after a failed upload repeats
 * only the upload. Images larger than 200 KiB are re-encoded as JPEG before they are sent.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit.domain

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.main.bidNew.fragments.edit.BidEditArgument
import com.ub.smartresident.ui.main.bidNew.fragments.edit.data.BidEditNoInternetData
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedList
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ru.telvolin.lib.base.presentation.mvvm.Feature
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiEvent
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.utils.FileUtils

class BidEditFeature @Inject constructor(
    private val bidEditMapper: BidEditMapper,
    private val localRepository: LocalDataRepository,
    private val remoteDataRepository: RemoteDataRepository
) : Feature<BidEditUiEvent, BidEditUiState, SingleAction>(BidEditUiState.Idle) {

    /**
     * Holds the message id from a successful edit while its photo upload is still pending, and is
     * cleared only when that upload succeeds. It can be an empty string when the server returned
     * no id.
     */
    private var sentMessageId: String? = null

    override suspend fun reload() {
        showEditBid()
    }

    private fun showEditBid() {
        sendSingleAction(BidEditAction.ShowSaveButton)
        // reload expects the screen argument to be a BidEditArgument, and the cast throws for any
        // other type.
        val bid = arg as BidEditArgument
        val bidList = bidEditMapper.createBid(bid)
        setState(BidEditUiState.Update(bidList))
    }

    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is BidEditUiEvent.Update -> reload()
            is BidEditUiEvent.OnPickImage -> sendSingleAction(BidEditAction.PickImage)
            is BidEditUiEvent.OnPhotoAdded -> addPhoto(event.photo)
            is BidEditUiEvent.OnPhotoDeleted -> deletePhoto(event.photo)
            is BidEditUiEvent.OnMessageChanged -> {
                // The save button stays enabled only while the message text is non-empty.
                sendSingleAction(BidEditAction.ActivateSaveButton(event.isMessageNotEmpty))
            }

            is BidEditUiEvent.OnSaveBid -> saveBid()
        }
    }

    /**
     * Runs the file copy on the IO dispatcher and switches back to the main thread to update
     * state. Any exception from the copy is swallowed, so the photo list stays unchanged.
     */
    private suspend fun addPhoto(photo: Uri) = withContext(Dispatchers.IO) {
        runCatching {
            // Stripping the dashes from a random UUID gives 32 hex characters. Used as a prefix,
            // they give two copies of files with the same name distinct names in app storage.
            val uniqueUuid = UUID.randomUUID().toString().replace(Regex("[-]"), "")
            val origFileName = FileUtils.getFileName(photo, ResidentApp.getFullComponent().context)
            val newFileName = "${uniqueUuid}_${origFileName}"
            FileUtils.copyInApp(
                photo,
                newFileName,
                "ru.telvolin.vdome.resident",
                ResidentApp.getFullComponent().context
            )
        }.onSuccess {
            main {
                // copyInApp may return null, and in that case no state is set.
                it?.let {
                    setState(BidEditUiState.Update(bidEditMapper.addPhoto(it)))
                }
            }
        }
    }

    private fun deletePhoto(photo: Uri) {
        setState(BidEditUiState.Update(bidEditMapper.deletePhoto(photo)))
    }

    private suspend fun saveBid() {
        // Resets the screen to Idle before any network work starts. Every branch below ends by
        // setting LoadComplete.
        setState(BidEditUiState.Idle)
        // After an edit that succeeded but whose photo upload failed, a new save skips editBid and
        // only retries the upload to the stored message id.
        sentMessageId?.let {
            uploadPhoto(it)
            return
        }
        withContext(Dispatchers.IO) {
            runCatching {
                remoteDataRepository.editBid(
                    (arg as BidEditArgument).bidId,
                    bidEditMapper.getSaveData()
                )
            }.onSuccess {
                when (it) {
                    is ResultDataModel.Error -> setState(BidEditUiState.LoadComplete)
                    is ResultDataModel.Success -> {
                        if (bidEditMapper.getPhoto().isNotEmpty()) {
                            // With no issueMessageId, the upload is sent to an empty id, and that
                            // empty id is still stored for a retry.
                            val messageId = it.data.issueMessageId ?: ""
                            sentMessageId = messageId
                            uploadPhoto(messageId)
                        } else {
                            main {
                                setState(BidEditUiState.LoadComplete)
                                sendSingleAction(BidEditAction.CloseDialog)
                            }
                        }
                    }
                }
            }.onFailure {
                // An exception from editBid only ends loading, and the dialog stays open.
                setState(BidEditUiState.LoadComplete)
            }
        }
    }

    private suspend fun uploadPhoto(issueId: String) = withContext(Dispatchers.IO) {
        runCatching {
            val contentResolver = ResidentApp.getFullComponent().context.contentResolver
            // Photos are read from the mapper each time, so photos added or deleted before a retry
            // change what is uploaded.
            val files: MutableList<MultipartBody.Part> = LinkedList()
            for (photo in bidEditMapper.getPhoto()) {
                // A photo whose file cannot be resolved returns null and is left out, so the
                // upload can have fewer parts than the mapper has photos.
                prepareFilePart(contentResolver!!, "file", photo)?.let { files.add(it) }
            }
            remoteDataRepository.uploadPhotoToBidMessage(issueId, files)
        }.onSuccess {
            // Runs whenever the upload call returns without throwing; the dialog stays open on an Error result.
            main {
                setState(BidEditUiState.LoadComplete)
                if (it !is ResultDataModel.Error) {
                    sentMessageId = null
                    sendSingleAction(BidEditAction.CloseDialog)
                }
            }
        }.onFailure {
            main {
                setState(BidEditUiState.LoadComplete)
            }
        }
    }

    private fun prepareFilePart(contentResolver: ContentResolver, partName: String, fileUri: Uri): MultipartBody.Part? {
        // Returns null when the URI cannot be turned into a file in app storage.
        val originalFile = FileUtils.getFileFromUri(fileUri, "ru.telvolin.vdome.resident", ResidentApp.getFullComponent().context) ?: return null
        val file = compressImageIfNeeded(originalFile)
        // Uses image/jpeg for a re-encoded file or when the resolver reports no type for the URI.
        val mimeType = if (file != originalFile) "image/jpeg" else contentResolver.getType(fileUri) ?: "image/jpeg"
        val requestBody = RequestBody.create(mimeType.toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData(partName, file.name, requestBody)
    }

    // Re-encodes the image as JPEG with decreasing quality until it fits the size limit.
    private fun compressImageIfNeeded(file: File): File {
        // Files at or under 204,800 bytes, and files that cannot be decoded as a bitmap, are sent
        // unchanged.
        if (file.length() <= MAX_PHOTO_SIZE_BYTES) return file
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return file
        var quality = 80
        var compressedBytes: ByteArray
        // Quality steps through 80, 70, 60, 50, 40, 30 and 20. After the try at 20, quality drops
        // to 10 and the loop stops. That makes at most seven tries, and the last result is kept
        // even if it still exceeds the limit.
        do {
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            compressedBytes = outputStream.toByteArray()
            quality -= 10
        } while (compressedBytes.size > MAX_PHOTO_SIZE_BYTES && quality > 10)
        // Writes the result next to the original with a "compressed_" prefix. The output stream
        // replaces any earlier file that has the same name.
        val compressedFile = File(file.parent, "compressed_${file.name}")
        FileOutputStream(compressedFile).use { it.write(compressedBytes) }
        return compressedFile
    }

    /**
     * Ends loading, then replaces the list with a single no-internet row.
     */
    private fun setError() {
        setState(BidEditUiState.LoadComplete)
        setState(BidEditUiState.Update(listOf(BidEditNoInternetData())))
    }

    companion object {
        /**
         * 200 × 1024 = 204,800 bytes.
         */
        private const val MAX_PHOTO_SIZE_BYTES = 200 * 1024
    }
}
