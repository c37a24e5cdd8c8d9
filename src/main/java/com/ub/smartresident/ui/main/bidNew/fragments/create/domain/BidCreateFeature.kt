/*
 * Drives the screen for creating a resident bid, either a regular one with a category, text and
 * photos or an intercom one with text and e-mail, as a small state machine keyed on
 * bidCreateMapper.step. UI events come into handleEvent, which updates the mapper's step and
 * fields and then calls reload, which picks the list to show for the current step. The mapper
 * holds the form data that every path reads and writes, and this class turns it into UI states and
 * single actions. Saving a regular bid first creates it, then uploads its photos as multipart
 * parts, shrinking any photo over the size limit before sending it.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create.domain

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.repositories.intercom.IntercomRepository
import com.ub.smartresident.ui.errors.ErrorData
import com.ub.smartresident.ui.main.bidNew.fragments.create.BidCreateArgument
import com.ub.smartresident.ui.main.bidNew.fragments.create.data.BidCreateDemo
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

class BidCreateFeature @Inject constructor(
    private val bidCreateMapper: BidCreateMapper,
    private val localRepository: LocalDataRepository,
    private val remoteDataRepository: RemoteDataRepository,
    private val intercomRepository: IntercomRepository
) : Feature<BidCreateUiEvent, BidCreateUiState, SingleAction>(
    BidCreateUiState.Idle
) {

    /**
     * Id of a bid that was created but whose photos are not yet uploaded. While it is set, the
     * next save only retries the photo upload instead of creating a second bid. It is cleared only
     * after an upload that does not return an Error.
     */
    private var createdIssueId: String? = null

    override suspend fun handleEvent(event: UiEvent) {
        when (event) {
            is BidCreateUiEvent.Update -> reload()
            is BidCreateUiEvent.OnCategorySelected -> {
                // Sets the mapper's step to 2, the regular bid form, for the category just picked.
                // The reload below overwrites the step again if the screen argument is a
                // BidCreateArgument.
                bidCreateMapper.step = 2
                bidCreateMapper.category = event.item

                sendSingleAction(BidCreateAction.SetStep(bidCreateMapper.step))
                reload()
            }
            is BidCreateUiEvent.OnIntercomSelected -> {
                // The mapper moves to step 3, the intercom form, while the UI is sent step 2 as
                // its displayed step.
                bidCreateMapper.step = 3
                sendSingleAction(BidCreateAction.SetStep(2))
                reload()
            }
            is BidCreateUiEvent.OnPickImage -> sendSingleAction(BidCreateAction.PickImage)
            is BidCreateUiEvent.OnPhotoAdded -> addPhoto(event.photo)
            is BidCreateUiEvent.OnPhotoDeleted -> deletePhoto(event.photo)

            is BidCreateUiEvent.OnMessageChanged -> {
                // Whether the save button turns on depends on the step. On step 2 it needs text
                // and a company that is not in DEMO status. On step 3 it also needs a valid
                // e-mail. On step 4 text alone is enough.
                if (bidCreateMapper.step == 2) {
                    val demoStatus = localRepository.getSelectedFlat()?.company?.status
                    val isDemo = demoStatus == "DEMO"
                    val enable = (event.isMessageNotEmpty && !isDemo)
                    sendSingleAction(BidCreateAction.ActivateSaveButton(enable))
                } else if(bidCreateMapper.step == 4) {
                    sendSingleAction(
                        BidCreateAction.ActivateSaveButton(
                            event.isMessageNotEmpty
                        )
                    )
                } else if(bidCreateMapper.step == 3) {
                    sendSingleAction(
                        BidCreateAction.EnableSaveButton(
                            event.isMessageNotEmpty && bidCreateMapper.isEmailValid()
                        )
                    )
                }
            }
            is BidCreateUiEvent.OnSaveBid -> {
                // Steps 3 and 4 both send the intercom feedback. Step 1, the category list, has
                // nothing to save.
                if (bidCreateMapper.step == 2) saveBid()
                else if (bidCreateMapper.step == 3 || bidCreateMapper.step == 4) saveIntercomBid()
            }
            is BidCreateUiEvent.ShowDemoInstruction -> {
                sendSingleAction(BidCreateAction.ShowDemoInstruction)
            }
            is BidCreateUiEvent.OnEmailChanged -> {
                // Mirrors the step 3 message rule from the other side, so the button turns on only
                // when the e-mail is valid and the text kept in the mapper is not empty.
                sendSingleAction(
                    BidCreateAction.EnableSaveButton(
                        event.isEmailValid && bidCreateMapper.isMessageNotEmpty()
                    )
                )
            }
            else -> {}
        }
    }

    override suspend fun reload() {
        (arg as? BidCreateArgument)?.let {
            // A BidCreateArgument sets the step again on every reload, so the screen's starting
            // step wins over a step set earlier in handleEvent.
            bidCreateMapper.step = it.step
        }
        when (bidCreateMapper.step) {
            // Step 1 first asks the backend for intercoms. Whether any came back decides if the
            // category list offers the intercom entry. If the request fails, the list is still
            // loaded, just without that entry.
            1 -> {
                withContext(Dispatchers.IO) {
                    runCatching {
                        intercomRepository.getIntercomsFromBackend()
                    }.onSuccess {
                        bidCreateMapper.intercoms = it.intercoms ?: emptyList()

                        loadCategories(!it.intercoms.isNullOrEmpty())
                    }.onFailure {
                        loadCategories(false)
                    }
                }
            }
            2 -> {
                showCreateBid()
            }
            3 -> {
                showIntercomCreateBid()
            }
            // Step 4 loads intercoms and categories as step 1 does, then shows the intercom form.
            // If the intercom request fails, it shows the form without reloading anything.
            4 -> {
                withContext(Dispatchers.IO) {
                    runCatching {
                        intercomRepository.getIntercomsFromBackend()
                    }.onSuccess {
                        bidCreateMapper.intercoms = it.intercoms ?: emptyList()
                        loadCategories(!it.intercoms.isNullOrEmpty())
                        sendSingleAction(BidCreateAction.SetStep(2))
                        showIntercomCreateBid()
                    }.onFailure { // ignore
                        showIntercomCreateBid()
                    }
                }
            }
        }
    }

    private fun showIntercomCreateBid() {
        // The intercom form always opens with saving off; the message and e-mail events turn it on
        // later.
        sendSingleAction(BidCreateAction.EnableSaveButton(false))
        setState(
            BidCreateUiState.Update(bidCreateMapper.createIntercomBid())
        )
    }

    private fun showCreateBid() {
        sendSingleAction(BidCreateAction.ShowSaveButton)
        val demoStatus = localRepository.getSelectedFlat()?.company?.status
        val isDemo = demoStatus == "DEMO"
        setState(
            BidCreateUiState.Update(
                buildList {
                    // For a company in DEMO status, a demo banner is put first and saving is
                    // turned off. The same check and banner are repeated in addPhoto and
                    // deletePhoto so the list keeps its shape after photo changes.
                    if (isDemo) {
                        add(BidCreateDemo())
                        sendSingleAction(BidCreateAction.EnableSaveButton(false))
                    }
                    addAll(
                        bidCreateMapper.createBid()
                    )
                }
            )
        )
    }

    private suspend fun addPhoto(photoUri: Uri) {
        withContext(Dispatchers.IO) {
            runCatching {
                // The picked file is copied into app storage under a name with a prefix. The
                // prefix is a random UUID with its dashes removed, so its 32 hex characters plus
                // "_" come before the original name. This keeps two picks of files with the same
                // name apart.
                val postfix: String = UUID.randomUUID().toString()
                val oldFilename = FileUtils.getFileName(photoUri, ResidentApp.getFullComponent().context)
                val filename = "${postfix.replace("[-]".toRegex(), "")}_$oldFilename"
                FileUtils.copyInApp(
                    photoUri,
                    filename,
                    "ru.telvolin.vdome.resident",
                    ResidentApp.getFullComponent().context
                )
            }.onSuccess {
                main {
                    // A failed copy or a null result leaves the shown list as it is.
                    if (it != null) {
                        val demoStatus = localRepository.getSelectedFlat()?.company?.status
                        val isDemo = demoStatus == "DEMO"
                        setState(
                            BidCreateUiState.Update(
                                buildList {
                                    if (isDemo) {
                                        add(BidCreateDemo())
                                    }
                                    addAll(
                                        bidCreateMapper.addPhoto(it)
                                    )
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the list from what the mapper returns after removing the given URI.
     */
    private fun deletePhoto(photoUri: Uri) {
        val demoStatus = localRepository.getSelectedFlat()?.company?.status
        val isDemo = demoStatus == "DEMO"
        setState(
            BidCreateUiState.Update(
                buildList {
                    if (isDemo) {
                        add(BidCreateDemo())
                    }
                    addAll(
                        bidCreateMapper.deletePhoto(photoUri)
                    )
                }
            )
        )
    }

    /**
     * Runs only when a selected flat id exists; that id is stored on the mapper for later saves.
     * The state goes to Idle before the request and to LoadComplete before the new list is shown.
     */
    private suspend fun loadCategories(intercomStep: Boolean) {
        sendSingleAction(BidCreateAction.SetStep(bidCreateMapper.step))
        localRepository.getSelectedFlatNew()?.let {
            bidCreateMapper.flatId = it
            setState(BidCreateUiState.Idle)
            withContext(Dispatchers.IO) {
                runCatching {
                    remoteDataRepository.userBidCategoryList(it)
                }.onSuccess {
                    main {
                        when (it) {
                            is ResultDataModel.Success -> {
                                setState(BidCreateUiState.LoadComplete)
                                setState(
                                    BidCreateUiState.Update(
                                        bidCreateMapper.map(it.data, intercomStep)
                                    )
                                )
                            }
                            is ResultDataModel.Error -> {
                                sendSingleAction(BidCreateAction.SetStep(bidCreateMapper.step))
                                setState(BidCreateUiState.LoadComplete)
                                // On an error result, the screen shows one error item whose retry
                                // event is Update, which runs reload for the current step again.
                                setState(BidCreateUiState.Update(listOf(ErrorData(it.type, BidCreateUiEvent.Update))))
                            }
                        }
                    }
                }.onFailure {
                    main { setError() }
                }
            }
        }
    }

    private fun setError() {

    }

    private suspend fun saveIntercomBid() {
        // getSaveIntercomData returns a pair whose two parts are passed in order to sendFeedback.
        // Any call that does not throw counts as success and shows the toast, whatever it
        // returned.
        setState(BidCreateUiState.Idle)
        withContext(Dispatchers.IO) {
            runCatching {
                bidCreateMapper.getSaveIntercomData().let {
                    remoteDataRepository.sendFeedback(it.first, it.second)
                }
            }.onSuccess {
                setState(BidCreateUiState.LoadComplete)
                sendSingleAction(BidCreateAction.ShowDemoToast)
            }.onFailure {
                setState(BidCreateUiState.LoadComplete)
            }
        }
    }

    private suspend fun saveBid() {
        setState(BidCreateUiState.Idle)
        // A bid from an earlier save that is still waiting for photos goes straight to the upload,
        // so the bid is not created twice.
        createdIssueId?.let {
            uploadPhoto(it)
            return
        }
        withContext(Dispatchers.IO) {
            runCatching {
                remoteDataRepository.createBid(bidCreateMapper.getSaveData())
            }.onSuccess { result ->
                when (result) {
                    is ResultDataModel.Success -> {
                        // The issue id is kept before the upload starts so that a failed upload
                        // can be retried through createdIssueId. Without photos, the dialog closes
                        // as soon as the bid is created.
                        if (bidCreateMapper.getPhoto().isNotEmpty()) {
                            val issueId = result.data.issueId ?: ""
                            createdIssueId = issueId
                            uploadPhoto(issueId)
                        } else {
                            main {
                                setState(BidCreateUiState.LoadComplete)
                                sendSingleAction(BidCreateAction.CloseDialog)
                            }
                        }
                    }
                    is ResultDataModel.Error -> {
                        setState(BidCreateUiState.LoadComplete)
                    }
                }
            }.onFailure {
                setState(BidCreateUiState.LoadComplete)
            }
        }
    }

    private suspend fun uploadPhoto(bidId: String) {
        withContext(Dispatchers.IO) {
            runCatching {
                val resId = ResidentApp.getFullComponent().context
                val resolver: ContentResolver = resId.contentResolver
                val parts: MutableList<MultipartBody.Part> = LinkedList()

                // Photos that cannot be turned into a part are left out, so the upload can carry
                // fewer parts than the mapper holds.
                for (url in bidCreateMapper.getPhoto()) {
                    val part = prepareFilePart(resolver, "photo", url)
                    if (part != null) {
                        parts.add(part)
                    }
                }

                remoteDataRepository.uploadPhotoToBid(bidId, parts)
            }.onSuccess {
                main {
                    setState(BidCreateUiState.LoadComplete)
                    // The dialog closes and the pending id is cleared only when the upload result
                    // is not an Error. Otherwise the id stays set for the next save.
                    if (it !is ResultDataModel.Error) {
                        createdIssueId = null
                        sendSingleAction(BidCreateAction.CloseDialog)
                    }
                }
            }.onFailure {
                main {
                    setState(BidCreateUiState.LoadComplete)
                }
            }
        }
    }

    /**
     * Resolves the URI to a file, shrinks it if needed, and wraps it as a form-data part named
     * paramName that uses the file name of the file actually sent. It returns null when the URI
     * gives no file.
     */
    private fun prepareFilePart(resolver: ContentResolver, paramName: String, fileUri: Uri): MultipartBody.Part? {
        val resId = ResidentApp.getFullComponent().context
        val file: File = FileUtils.getFileFromUri(
            fileUri,
            "ru.telvolin.vdome.resident",
            resId
        ) ?: return null

        val imageFile = compressImageIfNeeded(file)
        // A re-encoded file, or a URI with no reported type, is labelled image/jpeg.
        val mimeType: String? = if (imageFile != file) "image/jpeg" else resolver.getType(fileUri)
        val requestFile: RequestBody = RequestBody.create(
            (mimeType ?: "image/jpeg").toMediaTypeOrNull(),
            imageFile
        )

        return MultipartBody.Part.createFormData(paramName, imageFile.name, requestFile)
    }

    private fun compressImageIfNeeded(file: File): File {
        // MAX_PHOTO_SIZE_BYTES is 200 × 1024 = 204800 bytes. A file at or under that is sent as it
        // is, and so is one BitmapFactory cannot decode.
        if (file.length() <= MAX_PHOTO_SIZE_BYTES) return file

        var inputStream: ByteArrayOutputStream
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return file
        var quality = 80
        // Re-encodes as JPEG starting at quality 80 and lowering it by 10 while the output is
        // still too large. The test runs after the decrement, so the qualities tried are 80, 70,
        // 60, 50, 40, 30 and 20, at most seven passes. The last output is kept even if it is still
        // over the limit.
        do {
            inputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, inputStream)
            quality -= 10
        } while ((inputStream.toByteArray().size > MAX_PHOTO_SIZE_BYTES) && quality > 10)

        // The compressed copy is written next to the original with a "compressed_" prefix, and the
        // original file stays as it is.
        val compressedFile = File(file.parent, "compressed_${file.name}")
        FileOutputStream(compressedFile).use { out ->
            out.write(inputStream.toByteArray())
        }
        return compressedFile
    }

    companion object {
        private const val MAX_PHOTO_SIZE_BYTES = 200 * 1024
    }
}
