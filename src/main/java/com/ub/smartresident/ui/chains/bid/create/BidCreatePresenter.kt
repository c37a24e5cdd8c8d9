/*
 * Drives the screen for creating a bid on the resident's selected flat. It loads the categories
 * for that flat, tracks the chosen category, the description and a list of photo copies, and
 * reports any missing fields to the view. Each picked photo is first copied into app storage under
 * a UUID-prefixed name, and those copies are what get uploaded or deleted. Saving creates the bid
 * first, then uploads all photos in one multipart call using the returned issue id. An upload
 * failure retries only the upload, so the bid is not created again. On success it logs a metric,
 * emits on the shared bid-created subject and closes the screen.
 */
package com.ub.smartresident.ui.chains.bid.create

import android.content.ContentResolver
import android.net.Uri

import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldCategoryItem
import com.ub.smartresident.backend.models.query.BidCreateQuery
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.utils.Metrica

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
class BidCreatePresenter(private val bidCreateData: BidCreateData) : XBasePresenter<BidCreateView>() {

    @Inject
    lateinit var metrica: Metrica

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    /**
     * Read once in init. If it is null, category loading and saving both do nothing.
     */
    private val selectedFlatItem: ResidentFlatItem?
    private var selectedCategoryItem: IssueOldCategoryItem? = null
    private var descriptionText: String? = null
    /**
     * Holds URIs of the app-owned copies, not the originals the user picked. The view receives
     * this same list through swapPhotoData.
     */
    val photoList: MutableList<Uri> = LinkedList()


    init {
        // Injection must run before the next lines, because they read the lateinit repository.
        ResidentApp.getFullComponent().presenterComponent().inject(this)

        selectedFlatItem = localRepository.getSelectedFlat()
        requestCategoryList()
        updatePhotoData()
    }

    fun onDescriptionChanged(result: String?) {
        descriptionText = result

        checkEmptyData()
    }

    fun requestCategoryList() {
        val flatItem = selectedFlatItem

        flatItem?.let {
            viewState.showProgress(true)

            launch {
                val resultModel = remoteRepository.userBidCategoryList(flatItem.getId())

                // Progress is hidden before the branch, so both the success and the error paths
                // leave it off.
                main {
                    viewState.showProgress(false)
                }

                when (resultModel) {
                    is ResultDataModel.Success -> {
                        main {
                            viewState.updateCategoryList(resultModel.data.container?.categories)
                        }
                    }
                    is ResultDataModel.Error -> {
                        // The retry callback reloads the whole category list from the start.
                        defaultParseResultError(resultModel) { requestCategoryList() }
                    }
                }
            }
        }
    }

    private fun checkEmptyData() {
        // Each flag is true when its field is missing. For example, no category and blank text
        // gives (true, true).
        viewState.showEmptyError(selectedCategoryItem == null, descriptionText.isNullOrBlank())
    }

    fun selectCategoryClicked() {
        viewState.showSelectCategoryDialog()
    }

    /**
     * A null item is ignored, and the previous selection and mark stay as they were.
     */
    fun categorySelected(position: Int, item: IssueOldCategoryItem?) {
        item?.let {
            viewState.markSelectedCategoryPosition(position)

            selectedCategoryItem = item
            onUpdateSelectedCategory()
        }
    }

    private fun onUpdateSelectedCategory() {
        viewState.updateCategorySelect(selectedCategoryItem)

        checkEmptyData()
    }


    fun addPhotoClicked() {
        viewState.showPhotoPermissionDialog()
    }

    fun removePhotoClicked(uri: Uri) {
        photoList.remove(uri)
        updatePhotoData()

        // Deletes the app-owned copy after it leaves the list, so that URI must not be used again.
        FileUtils.removeFileFromUri(uri, "ru.telvolin.vdome.resident", ResidentApp.getFullComponent().getContext())
    }

    fun updatePhotoData() {
        viewState.swapPhotoData(photoList)
    }

    fun photoPermissionGranted() {
        viewState.showPhotoSelectDialog()
    }

    fun onAddNewPhoto(newPhoto: Uri?) {
        newPhoto?.let {
            launch {
                val idHash = UUID.randomUUID().toString()
                val startFileName = FileUtils.getFileName(newPhoto, ResidentApp.getFullComponent().getContext())
                // The UUID's dashes are stripped, so a picked a.jpg becomes 32 hex characters, an
                // underscore, then a.jpg. Two picks of the same file therefore get different
                // names.
                val fileName = "${idHash.replace("[-]".toRegex(), "")}_${startFileName}"

                // If the copy fails and returns null, the photo is skipped without any message.
                val newFileUri = FileUtils.copyInApp(newPhoto, fileName, "ru.telvolin.vdome.resident", ResidentApp.getFullComponent().getContext())
                newFileUri?.let {
                    main {
                        // The list is changed and the view refreshed inside main, after the copy
                        // has finished in the coroutine.
                        photoList.add(newFileUri)
                        updatePhotoData()
                    }
                }
            }
        }
    }

    fun onBackPressed() {
        // Leaving the screen deletes every app-owned copy, but the list itself is not cleared.
        photoList.forEach {
            FileUtils.removeFileFromUri(it, "ru.telvolin.vdome.resident", ResidentApp.getFullComponent().getContext())
        }
    }

    fun createButtonClicked() {
        // Uses the same checks as checkEmptyData, so an incomplete form only refreshes the error
        // flags.
        if (selectedCategoryItem == null || descriptionText.isNullOrBlank()) {
            checkEmptyData()
        } else {
            requestSaveBid()
        }
    }

    fun requestSaveBid() {
        // These guards repeat the button check, so a direct call with missing data returns before
        // progress is shown.
        val flatId = selectedFlatItem?.getId() ?: return
        val categoryId = selectedCategoryItem?.id ?: return
        val description = descriptionText ?: return

        viewState.showProgress(true)

        launch {
            val result = remoteRepository.createBid(
                BidCreateQuery(
                    flatId, categoryId, description, null
                )
            )

            when (result) {
                is ResultDataModel.Success -> {
                    // A missing issue id becomes an empty string, and that string is still passed
                    // to the upload.
                    val bidId = result.data.issueId.orEmpty()

                    //upload photo
                    if (photoList.isNotEmpty()) {
                        val contentResolver =
                            ResidentApp.getFullComponent().getContext().contentResolver
                        val partList: MutableList<MultipartBody.Part> = LinkedList()

                        photoList.forEach {
                            val part = prepareFilePart(
                                contentResolver, "photo",
                                it
                            )
                            // A photo whose file cannot be resolved is left out of the upload
                            // instead of failing it.
                            part?.let { partList.add(part) }
                        }

                        if (partList.isNotEmpty()) {
                            val resultUpload = remoteRepository.uploadPhotoToBid(bidId, partList)

                            if (resultUpload is ResultDataModel.Error) {
                                main {
                                    viewState.showProgress(false)
                                }

                                // The retry resends only the already prepared parts for the bid
                                // that now exists.
                                defaultParseResultError(resultUpload) { retryUploadPhoto(bidId, partList) }
                                return@launch
                            }
                        }
                    }

                    // Also reached when there were no photos, or when none of them could be
                    // resolved into parts.
                    main {
                        metrica.logEvent(R.string.issue_created)
                        CallbackRepository.bidCreatedSubject.onNext(true)
                        viewState.showProgress(false)
                        viewState.goToBack()
                    }
                }
                is ResultDataModel.Error -> {
                    main {
                        viewState.showProgress(false)
                    }

                    defaultParseResultError(result) { requestSaveBid() }
                }
            }
        }
    }

    /**
     * Repeats the upload step of requestSaveBid, and passes itself again as the retry action on
     * each failure.
     */
    private fun retryUploadPhoto(bidId: String, partList: MutableList<MultipartBody.Part>) {
        viewState.showProgress(true)

        launch {
            val resultUpload = remoteRepository.uploadPhotoToBid(bidId, partList)

            if (resultUpload is ResultDataModel.Error) {
                main {
                    viewState.showProgress(false)
                }

                defaultParseResultError(resultUpload) { retryUploadPhoto(bidId, partList) }
            } else {
                main {
                    metrica.logEvent(R.string.issue_created)
                    CallbackRepository.bidCreatedSubject.onNext(true)
                    viewState.showProgress(false)
                    viewState.goToBack()
                }
            }
        }
    }

    private fun prepareFilePart(
        contentResolver: ContentResolver,
        partName: String, fileUri: Uri
    ): MultipartBody.Part? {
        val originalFile =
            FileUtils.getFileFromUri(fileUri, "ru.telvolin.vdome.resident", ResidentApp.getFullComponent().getContext())

        originalFile?.let {
            // The content type comes from the resolver for the copy's URI. An unknown type becomes
            // an empty string, which toMediaTypeOrNull turns into null.
            val requestFile = RequestBody.create(
                contentResolver.getType(fileUri).orEmpty().toMediaTypeOrNull(), originalFile
            )

            // Every photo is sent under the same form field name, each with its copy's file name.
            return MultipartBody.Part.createFormData(partName, originalFile.name, requestFile)
        }

        return null
    }
}
