/*
 * Edits the status of one issue. initView must run first: it stores the screen arguments, injects
 * the repositories and loads the issue. User input (status, message, photos, permission flags)
 * goes into IssueEditState through updateState. On save, the input is checked, the status change
 * is sent, and each selected photo is uploaded to the message id that the change returns. When
 * everything succeeds, listeners are notified through CallbackRepository and the state asks the
 * view to close.
 */
package com.ub.smartresidentworker.ui.chains.issue.editIssue

import android.content.ContentResolver
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.backend.models.answer.IssueStatusType
import com.ub.smartresidentworker.backend.models.query.IssueChangeStatusRequest
import com.ub.smartresidentworker.repositories.CallbackRepository
import com.ub.smartresidentworker.repositories.LocalDataRepository
import com.ub.smartresidentworker.repositories.RemoteDataRepository
import ru.telvolin.vdome.core.utils.LogUtils

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter
import ru.telvolin.vdome.core.utils.FileUtils
import ru.telvolin.vdome.resident.worker.R

class IssueEditPresenter : XBasePresenter<IssueEditState>() {

    @Inject
    lateinit var localRepository: LocalDataRepository
    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    /**
     * Set only by initView. The loading and saving coroutines stop without a request while this or
     * its issueId is null.
     */
    private var issueEditData: IssueEditData? = null

    override fun initialState() = IssueEditState()

    fun initView(issueEditData: IssueEditData) {
        this.issueEditData = issueEditData

        // The repositories are lateinit, so injection has to happen before loadIssue reads
        // remoteRepository.
        BaseApplication.getFullComponent().presenterComponent().inject(this)

        loadIssue()
    }

    private fun loadIssue() {
        updateState {
            it.copy(
                isLoadProgress = true
            )
        }
        viewModelScope.launch {
            val issueEditData = issueEditData ?: return@launch
            val issueId = issueEditData.issueId ?: return@launch
            val resultDataModel = remoteRepository.getIssue(issueId)
            when (resultDataModel) {
                is ResultDataModel.Success -> {
                    updateState {
                        it.copy(
                            issue = resultDataModel.data,
                            isLoadProgress = false
                        )
                    }
                }
                is ResultDataModel.Error -> {
                    updateState {
                        it.copy(
                            isLoadProgress = false
                        )
                    }
                    // Passes loadIssue itself as the callback, so repeating it sets the progress
                    // flag again and fetches the issue again.
                    defaultErrorParser.defaultParseResultError(
                        resultDataModel,
                        ::loadIssue,
                        null,
                        {}
                    )
                }
            }
        }
    }

    private fun saveIssue() {
        updateState {
            it.copy(
                isLoadProgress = true
            )
        }
        viewModelScope.launch {
            // This state snapshot is taken once. The request and every upload attempt below use
            // it, so photos added while saving is in progress are not sent.
            val value = state.value
            val issueEditData = issueEditData ?: return@launch
            val issueId = issueEditData.issueId ?: return@launch
            // The two coordinate arguments are always sent as 0.0.
            val issueChangeStatusRequest = IssueChangeStatusRequest(
                value.statusType, value.message, 0.0, 0.0
            )
            val issueStatusChangeResultDataModel = remoteRepository.changeIssueStatus(
                issueId,
                issueChangeStatusRequest
            )
            when (issueStatusChangeResultDataModel) {
                is ResultDataModel.Success -> {
                    // The id returned by the status change is the message that every photo below
                    // is attached to.
                    val messageId = issueStatusChangeResultDataModel.data

                    val resolver = BaseApplication.getFullComponent().getContext().contentResolver
                    // It is declared outside uploadPhotos, so it is kept between calls and each
                    // new attempt sees the photos that earlier attempts finished.
                    val uploadedPhotos = mutableSetOf<Uri>()
                    // A local function, so the error handler can be given ::uploadPhotos and
                    // repeat only the upload step, without sending the status change again.
                    fun uploadPhotos() {
                        updateState {
                            it.copy(
                                isLoadProgress = true
                            )
                        }
                        viewModelScope.launch {
                            // Attach every selected photo to the message created by the status change
                            value.photoList.forEach {
                                if (it in uploadedPhotos) return@forEach
                                // A photo with no resolvable file is skipped. It is not added to
                                // uploadedPhotos and does not stop the screen from finishing.
                                val part = prepareFilePart(resolver, "file", it) ?: return@forEach
                                val issuePhotoUploadResultDataModel =
                                    remoteRepository.uploadPhotoToIssueMessage(messageId, part)
                                when (issuePhotoUploadResultDataModel) {
                                    is ResultDataModel.Success -> {
                                        uploadedPhotos.add(it)
                                        // Continues with the next photo, like continue in a loop.
                                        return@forEach
                                    }
                                    is ResultDataModel.Error -> {
                                        updateState {
                                            it.copy(
                                                isLoadProgress = false
                                            )
                                        }
                                        defaultErrorParser.defaultParseResultError(
                                            issuePhotoUploadResultDataModel,
                                            ::uploadPhotos,
                                            null,
                                            {}
                                        )
                                        // The status change has already succeeded here. A retry
                                        // uploads only the photos that have not been sent yet.
                                        return@launch
                                    }
                                }
                            }

                            // Reached only when no upload returned an error. needFinishScreen
                            // stays true until backHandled clears it.
                            CallbackRepository.issueChanged.onNext(true)
                            updateState {
                                it.copy(
                                    isLoadProgress = false,
                                    needFinishScreen = true
                                )
                            }
                            showMessage(R.string.saved)
                        }
                    }
                    uploadPhotos()
                }
                is ResultDataModel.Error -> {
                    updateState {
                        it.copy(
                            isLoadProgress = false
                        )
                    }
                    // Repeating it runs saveIssue again, which takes a fresh state snapshot.
                    defaultErrorParser.defaultParseResultError(
                        issueStatusChangeResultDataModel,
                        ::saveIssue,
                        null,
                        {}
                    )
                }
            }
        }
    }

    /**
     * Returns null when FileUtils cannot produce a file. When the resolver has no MIME type, the
     * empty string gives null from toMediaTypeOrNull, so the part is sent with no content type.
     */
    private fun prepareFilePart(
        contentResolver: ContentResolver, partName: String, fileUri: Uri
    ): MultipartBody.Part? {
        val file = FileUtils.getFileFromUri(
            fileUri, "ru.telvolin.vdome.resident",
            BaseApplication.getFullComponent().getContext()
        )
        file ?: return null

        val mimeType = contentResolver.getType(fileUri)

        val requestFile = RequestBody.create((mimeType ?: "").toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }


    fun changeStatus(type: IssueStatusType) = updateState {
        it.copy(
            statusType = type
        )
    }

    /**
     * Blank text, such as "   ", is stored as null. The CLARIFY check then rejects it and the
     * request carries no message.
     */
    fun messageChanged(text: String) = updateState {
        it.copy(
            message = if(text.isBlank()) null else  text
        )
    }

    /**
     * Sets a flag for the view to request the gallery permission. The view must clear it with
     * photoPermissionHandled or photoPermissionGranted, or it stays set.
     */
    fun addPhotoClicked() = updateState {
        it.copy(
            isCallGalleryPermission = true
        )
    }

    fun photoPermissionHandled() = updateState {
        it.copy(
            isCallGalleryPermission = false
        )
    }

    /**
     * Clears the permission request and, in the same update, raises the flag that opens photo
     * selection. photoSelectDialogHandled clears that flag.
     */
    fun photoPermissionGranted() = updateState {
        it.copy(
            isCallGalleryPermission = false,
            isAddNewPhotoAvailable = true
        )
    }

    fun photoSelectDialogHandled() = updateState {
        it.copy(
            isAddNewPhotoAvailable = false
        )
    }

    /**
     * Removes the first matching entry from the list, then deletes the file behind the uri through
     * FileUtils.
     */
    fun removePhoto(uri: Uri) {
        val photoList = state.value.photoList.toMutableList().apply {
            remove(uri)
        }
        updateState {
            it.copy(
                photoList = photoList
            )
        }
        FileUtils.removeFileFromUri(
            uri, "ru.telvolin.vdome.resident",
            BaseApplication.getFullComponent().getContext()
        )
    }

    /**
     * Copies the picked content into app storage and adds the uri of the copy, not the picked uri,
     * to the list. A null uri is ignored.
     */
    fun onAddNewPhoto(uri: Uri?) {
        LogUtils.d("photo", uri.toString())
        uri ?: return
        viewModelScope.launch {
            val originalFileName = FileUtils.getFileName(
                uri, BaseApplication.getFullComponent().getContext()
            )
            // The UUID without its dashes is 32 hexadecimal characters. Two picks of "photo.jpg"
            // become "<32 hex>_photo.jpg" names that differ, so the second copy does not collide
            // with the first.
            val uniquePrefix = UUID.randomUUID().toString().replace("[-]".toRegex(), "")
            val fileName = "${uniquePrefix}_$originalFileName"
            try {
                val newUri = FileUtils.copyInApp(
                    uri, fileName, "ru.telvolin.vdome.resident",
                    BaseApplication.getFullComponent().getContext()
                )
                // When copyInApp returns null, nothing is added to the list.
                newUri ?: return@launch
                // The list is read when the copy finishes, not when the pick happened, so photos
                // added in the meantime are kept.
                val photoList = state.value.photoList.toMutableList().apply {
                    add(newUri)
                }
                updateState {
                    it.copy(
                        photoList = photoList
                    )
                }
            } catch (e: SecurityException) {
                // A SecurityException from the copy is only printed. The photo list is left
                // unchanged.
                e.printStackTrace()
            }
        }
    }

    fun backHandled() = updateState {
        it.copy(
            needFinishScreen = false
        )
    }

    fun saveButtonClicked() {
        val value = state.value
        val issue = value.issue
        // If the issue has not loaded yet, this is false and photos are not required.
        val isRequiredPhoto = issue?.isRequiredPhotoProof ?: false
        // Checks run in order and only the first failure is shown. For example, TO_APPROVE with
        // photo proof required and no photos shows error_no_issue_images. CLARIFY with a null
        // message shows error_no_clatify_message. Any other combination with a chosen status
        // saves.
        when {
            value.statusType == null -> showMessage(R.string.error_no_status_chosen)
            value.statusType == IssueStatusType.TO_APPROVE && isRequiredPhoto && value.photoList.isEmpty() -> showMessage(
                R.string.error_no_issue_images
            )
            value.statusType == IssueStatusType.CLARIFY && value.message.isNullOrBlank() -> showMessage(
                R.string.error_no_clatify_message
            )
            else -> saveIssue()
        }
    }

}
