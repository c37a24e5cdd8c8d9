/*
 * Loads one bid by its issue id, shows it, and handles cancelling it and opening file or picture
 * previews. Construction injects the dependencies, subscribes to bidEditedSubject so that a true
 * value reloads the bid, and then starts the first load. Each request shows progress, runs in a
 * coroutine and hides progress through main. On success it updates the view; on error it hands the
 * result to defaultParseResultError with a lambda that repeats the same request. A successful
 * cancel reloads the bid and emits true on bidChangedSubject.
 */
package com.ub.smartresident.ui.chains.bid.read

import com.google.gson.Gson
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.chains.bid.edit.BidEditData
import com.ub.smartresident.ui.chains.preview.image.PreviewImageData
import com.ub.smartresident.utils.UrlHelper
import com.ub.smartresident.utils.delayMillis
import com.ub.smartresident.utils.markTimeMillis
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

@InjectViewState
class BidReadPresenter(
        private val bidReadData: BidReadData
) : XBasePresenter<BidReadView>() {

    companion object {
        /**
         * TimeUnit.MILLISECONDS.toMillis(800) is simply 800 ms.
         */
        private val SHOW_DELAY = TimeUnit.MILLISECONDS.toMillis(800)
    }

    @Inject
    lateinit var remoteRepository: RemoteDataRepository
    @Inject
    lateinit var localRepository: LocalDataRepository
    @Inject
    lateinit var gson: Gson

    init {
        // Injection must come before loadBidInfo below, which reads the lateinit remoteRepository;
        // otherwise it would throw UninitializedPropertyAccessException.
        ResidentApp.fullComponent.presenterComponent().inject(this)
        untilDestroy(CallbackRepository.bidEditedSubject) {
            // A false value is ignored.
            if (it) loadBidInfo()
        }
        loadBidInfo()
    }

    fun loadBidInfo() {
        // The start time is taken before the request, so the request's own duration counts toward
        // the minimum wait.
        val markTime = markTimeMillis()

        viewState.showProgress(true)
        launch {
            val bidInfo = remoteRepository.userBidInfo(bidReadData.issueId)
            // keep the progress visible for at least SHOW_DELAY
            delay(delayMillis(SHOW_DELAY, markTime))

            // Progress is hidden before branching, so it ends up off on both the success and the
            // error path.
            main { viewState.showProgress(false) }

            when (bidInfo) {
                is ResultDataModel.Success -> {
                    main {
                        viewState.updateBidInfoAdapter(bidInfo.data)
                    }
                }
                is ResultDataModel.Error -> {
                    defaultParseResultError(bidInfo) {
                        // The retry starts a whole new load with fresh progress and a fresh timer.
                        loadBidInfo()
                    }
                }
            }
        }
    }

    //button actions
    fun editButtonClicked() {
        viewState.openBidEdit(BidEditData(bidReadData.issueId))
    }

    fun removeButtonClicked() {
    }

    fun cancelButtonClicked(cancelReason: String?) {
        // A null, empty or whitespace-only reason such as "  " shows the dialog and sends nothing.
        if (cancelReason.isNullOrBlank()) {
            viewState.showCancelNotReasonDialog()
        } else {
            requestBidCancel(cancelReason)
        }
    }

    private fun requestBidCancel(cancelReason: String) {
        viewState.showProgress(true)
        launch {
            // "  leak " is sent as "leak". The retry receives the untrimmed reason and trims it
            // again.
            val cancel = remoteRepository.userBidCancel(bidReadData.issueId, cancelReason.trim())
            main { viewState.showProgress(false) }
            when (cancel) {
                is ResultDataModel.Success -> {
                    main {
                        loadBidInfo()
                        // Emitted only after a successful cancel, never after an error.
                        CallbackRepository.bidChangedSubject.onNext(true)
                    }
                }
                is ResultDataModel.Error -> {
                    defaultParseResultError(cancel) {
                        requestBidCancel(cancelReason)
                    }
                }
            }
        }
    }

    fun fileClicked(fileId: String?, imageList: List<String>?) {
        // A null or blank id does nothing.
        if (!fileId.isNullOrBlank()) {
            val fileUrl = UrlHelper.getFileUrl(fileId)
            // A null imageList stays null. Entries are not checked for blank, and each one goes
            // through getFileUrl.
            val fileUrlList = imageList?.map { UrlHelper.getFileUrl(it) }
            viewState.openPreviewImage(PreviewImageData(fileUrl, fileUrlList))
        }
    }

    fun imageClicked(picId: String?, imageList: List<String>?) {
        if (!picId.isNullOrBlank()) {
            val pictureUrl = UrlHelper.getPictureFullUrl(picId)
            // Pictures use getPictureFullUrl rather than the getFileUrl used in fileClicked.
            val pictureUrlList = imageList?.map { UrlHelper.getPictureFullUrl(it) }
            viewState.openPreviewImage(PreviewImageData(pictureUrl, pictureUrlList))
        }
    }
}
