/*
 * Drives the screen for editing an existing bid: it keeps the description text and a list of photo
 * URIs, and pushes each change to the view. Description changes arrive through a
 * CallbackRepository subject rather than from the view directly. Each picked photo is copied into
 * app storage under a unique name, and that copy is deleted when the photo is removed or the user
 * backs out. Saving first calls editBid, takes the returned message id, and only then uploads the
 * photos to that message. Any error hides progress and offers a retry of the whole save.
 */
package com.ub.smartresident.ui.chains.bid.edit

import com.ub.smartresident.backend.models.answer.issue_old.IssueId
import android.content.ContentResolver
import android.net.Uri

import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.query.BidEditQuery
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository

import java.util.LinkedList
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter
import ru.telvolin.vdome.core.utils.FileUtils

@InjectViewState
class BidEditPresenter(private val bidEditData: BidEditData) : XBasePresenter<BidEditView>() {

    @Inject
    lateinit var localRepository: LocalDataRepository
    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    private var descriptionText: String? = null
    /**
     * Holds URIs of the in-app copies, not the URIs the user picked, in the order they were added.
     */
    private val photoList = LinkedList<Uri>()

    init {
        // Fills the lateinit repositories; reading either before this would throw.
        ResidentApp.getFullComponent().presenterComponent().inject(this)
        untilDestroy(CallbackRepository.bidEditDescriptionChangedSubject) { onDescriptionChanged(it) }
        // Shows the list, still empty here, so the view starts from a known photo state.
        updatePhotoData()
    }

    private fun onDescriptionChanged(result: String) {
        descriptionText = result
        onUpdateDescriptionText()
    }

    private fun onUpdateDescriptionText() {
        viewState.updateDescriptionText(descriptionText.orEmpty())
        checkEmptyData()
    }

    private fun checkEmptyData() {
        // Shows the error for null or empty text and hides it otherwise, so it follows every
        // description update.
        viewState.showEmptyError(descriptionText.isNullOrEmpty())
    }

    fun descriptionClicked() {
        viewState.showEnterDescriptionDialog(descriptionText.orEmpty())
    }

    fun addPhotoClicked() {
        viewState.showPhotoPermissionDialog()
    }

    /**
     * Drops both the list entry and the in-app copy; a URI not in the list leaves the list
     * unchanged, but deleting its file is still attempted.
     */
    fun removePhotoClicked(uri: Uri) {
        photoList.remove(uri)
        updatePhotoData()
        FileUtils.removeFileFromUri(uri, "ru.telvolin.vdome.resident", ResidentApp.getFullComponent().context)
    }

    private fun updatePhotoData() {
        viewState.swapPhotoData(photoList)
    }

    fun photoPermissionGranted() {
        viewState.showPhotoSelectDialog()
    }

    /**
     * A null URI is ignored, and if copying fails the list stays as it was.
     */
    fun onAddNewPhoto(uri: Uri?) {
        if (uri != null) {
            val uuid = UUID.randomUUID().toString()
            val name = FileUtils.getFileName(uri, ResidentApp.getFullComponent().context)
            // A dash-free UUID prefix keeps copies of equally named files apart
            val fileName = "${uuid.replace("[-]".toRegex(), "")}_$name"
            val newUri = FileUtils.copyInApp(uri, fileName, "ru.telvolin.vdome.resident", ResidentApp.getFullComponent().context)
            newUri?.let {
                photoList.add(newUri)
                updatePhotoData()
            }
        }
    }

    fun onBackPressed() {
        // Deletes every copied photo because the edit is abandoned; the list itself is not
        // cleared.
        photoList.forEach { FileUtils.removeFileFromUri(it, "ru.telvolin.vdome.resident", ResidentApp.getFullComponent().context) }
    }

    fun createButtonClicked() {
        // Only null or empty text is blocked; whitespace-only text goes on to the save.
        if (descriptionText.isNullOrEmpty()) {
            checkEmptyData()
        } else {
            requestSaveBid()
        }
    }

    private fun requestSaveBid() {
        // Without a bid id or description the save does nothing, and progress is never shown.
        val bidId = bidEditData.bidId ?: return
        val description = descriptionText ?: return
        viewState.showProgress(true)

        launch {
            when (val result = remoteRepository.editBid(bidId, BidEditQuery(description))) {
                is ResultDataModel.Success<*> -> {
                    // The edit result holds the message id that photos attach to.
                    val messageId = (result.data as IssueId).issueMessageId.orEmpty()
                    // A missing message id has already become an empty string here, so the upload
                    // is still tried.
                    if (photoList.isNotEmpty()) {
                        val contentResolver = ResidentApp.getFullComponent().context.contentResolver
                        val fileList = LinkedList<MultipartBody.Part>()
                        photoList.forEach {
                            prepareFilePart(contentResolver, "file", it)?.let {
                                fileList.add(it)
                            }
                        }
                        // Photos whose file can't be resolved are skipped; if none remain, no
                        // upload is made and the save still counts as a success.
                        if (fileList.isNotEmpty()) {
                            val uploadResult = remoteRepository.uploadPhotoToBidMessage(messageId, fileList)

                            if (uploadResult is ResultDataModel.Error<*>) {
                                main { viewState.showProgress(false) }
                                defaultParseResultError(uploadResult) {
                                    // The retry reruns the whole save, so editBid is sent again
                                    // before the upload.
                                    requestSaveBid()
                                }
                                // Returning here skips the success block, so the screen stays open
                                // and listeners are not told about an edit.
                                return@launch
                            }
                        }
                    }

                    main {
                        // Tells listeners the bid changed before the screen closes.
                        CallbackRepository.bidEditedSubject.onNext(true)
                        viewState.showProgress(false)
                        viewState.goToBack()
                    }
                }
                is ResultDataModel.Error<*> -> {
                    main { viewState.showProgress(false) }
                    defaultParseResultError(result) {
                        requestSaveBid()
                    }
                }
            }

        }


    }

    private fun prepareFilePart(contentResolver: ContentResolver, partName: String, fileUri: Uri): MultipartBody.Part? {
        val file = FileUtils.getFileFromUri(fileUri, "ru.telvolin.vdome.resident", ResidentApp.getFullComponent().context) ?: return null
        val mimeType = contentResolver.getType(fileUri)
        // An unknown MIME type becomes an empty string, which toMediaTypeOrNull turns into null,
        // so the part is sent without a content type.
        val requestFile = RequestBody.create((mimeType ?: "").toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

}
