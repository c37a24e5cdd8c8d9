/*
 * Decides what the bid screen shows from the selected flat's status, and loads that flat's issues
 * into a paged list fetched page by page from the remote repository. The init block injects the
 * repositories, subscribes to `CallbackRepository` subjects and renders once. Later flat or bid
 * events re-run the same rendering. Each rendering with issues enabled rebuilds the paged list. A
 * pending push notification stored in `bidData.pushData` is consumed once that list is set up. It
 * is then cleared so it opens its issue only once.
 */
package com.ub.smartresident.ui.main.bid

import androidx.paging.PositionalDataSource

import com.google.gson.Gson
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.backend.models.answer.ResidentFlatStatusType
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldItem
import com.ub.smartresident.models.push.IssuePayload
import com.ub.smartresident.models.push.PushData
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.ui.chains.bid.create.BidCreateData
import com.ub.smartresident.ui.chains.bid.read.BidReadData
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItemType
import com.ub.smartresident.utils.kotlin.pagedlist.PagePositionalListFactory

import android.view.View

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBasePresenter

@InjectViewState
class BidPresenter(
    private val bidData: BidData
) : XBasePresenter<BidView>() {

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    @Inject
    lateinit var gson: Gson

    /**
     * Injection must come first, because `updateBidView` reads the lateinit `localRepository` and
     * would throw if it were not yet set.
     */
    init {
        ResidentApp
            .getFullComponent()
            .presenterComponent()
            .inject(this)

        untilDestroy(CallbackRepository.selectedFlatChangedSubject, ::onFlatChanged)
        untilDestroy(CallbackRepository.bidChangedSubject, ::onBidChanged)
        // Creating a bid reuses the change handler, so both events reload the list and refresh
        // badges.
        untilDestroy(CallbackRepository.bidCreatedSubject, ::onBidChanged)

        updateBidView()
    }

    /**
     * Badges are refreshed even when `state` is false; only the reload depends on it.
     */
    private fun onBidChanged(state: Boolean) {
        if (state) onFlatChanged(state)
        CallbackRepository.updateBadges.onNext(true)
    }

    private fun onFlatChanged(state: Boolean) {
        if (state) updateBidView()
    }

    /**
     * Status is checked before `showIssue`, so a pending or rejected flat shows its splash
     * whatever `showIssue` says.
     */
    private fun updateBidView() {
        val flat = localRepository.selectedFlat
        if (flat == null) {
            viewState.showBidNoFlats()
        } else {
            if (flat.status == ResidentFlatStatusType.PENDING) {
                viewState.showBidPendingSplash()
            } else if (flat.status == ResidentFlatStatusType.REJECTED) { // if flat is rejected
                // This is false when `emergencyList` is null, because the safe call yields null.
                val hasMcPhones = flat.emergencyList?.find {
                    it.type == ServiceItemType.DEFAULT_PHONE
                } != null
                viewState.showBidRejectedSplash(hasMcPhones)
            } else if (flat.showIssue) { // if flat is OK

                viewState.showRefresh(show = true)
                viewState.showBidPanel()

                // Each call builds a fresh paged list and hands it to the adapter, replacing the
                // previous data.
                initBidListData(flat.id)

                // pending action
                bidData.pushData?.payload?.let {
                    // The push is handled only after the list exists and only when its payload is
                    // non-null.
                    pushDataReceived(bidData.pushData!!)
                }
            } else { // if flat is OK but issues are disabled
                viewState.showBidDisabledPlaceholder()
            }
        }
    }

    private fun pushDataReceived(pushData: PushData) {
        val issuePayload = gson.fromJson(pushData.payload, IssuePayload::class.java)
        // Clearing it before navigating stops a later re-render, such as one triggered by a bid
        // event, from reopening the same issue.
        bidData.pushData = null

        // A payload without an `issueId` is dropped silently, and the push is still consumed.
        issuePayload.issueId?.let {
            viewState.openBidRead(BidReadData(it))
        }
    }

    fun refreshSwiped() {
        // The indicator is hidden at once; any reload depends on whoever handles
        // `needRefreshFlatsInfoSubject`.
        viewState.showRefresh(show = false)
        CallbackRepository.needRefreshFlatsInfoSubject.onNext(true)
    }

    private fun initBidListData(flatId: String) {
        val config = PagePositionalListFactory.createConfig()
        val factory = PagePositionalListFactory.createFactory(
            { params, callback -> loadInitialIssue(params, callback, flatId) },
            { params, callback -> loadRangeIssue(params, callback, flatId) }
        )

        val list = PagePositionalListFactory.toLivePagedList(factory, config) {
            viewState.showRefresh(show = false)
            viewState.showNoBidsSplash()
        }

        viewState.initBidListAdapter(list)
    }

    internal fun loadInitialIssue(
        params: PositionalDataSource.LoadInitialParams,
        callback: PositionalDataSource.LoadInitialCallback<IssueOldItem>,
        flatId: String
    ) {
        launch {
            // The requested size and start position act as limit and offset, for example 20 items
            // from position 0.
            val result = remoteRepository.userBidList(flatId, params.requestedLoadSize, params.requestedStartPosition)
            when (result) {
                is ResultDataModel.Success -> {
                    main {
                        viewState.showRefresh(show = false)
                        // The server's total `count` lets the paged list size itself; null items
                        // become an empty page.
                        callback.onResult(result.data.items ?: ArrayList(), params.requestedStartPosition, result.data.count)
                    }
                }
                is ResultDataModel.Error -> {
                    main { viewState.showRefresh(show = false) }
                    // The retry lambda repeats the same load with the same params and callback.
                    defaultParseResultError(result) { loadInitialIssue(params, callback, flatId) }
                }
            }
        }
    }

    internal fun loadRangeIssue(
        params: PositionalDataSource.LoadRangeParams,
        callback: PositionalDataSource.LoadRangeCallback<IssueOldItem>,
        flatId: String
    ) {
        launch {
            // Range loads never touch the refresh indicator, unlike the initial load.
            val result = remoteRepository.userBidList(flatId, params.loadSize, params.startPosition)
            when (result) {
                is ResultDataModel.Success -> {
                    main { callback.onResult(result.data.items ?: ArrayList()) }
                }
                is ResultDataModel.Error -> {
                    defaultParseResultError(result) { loadRangeIssue(params, callback, flatId) }
                }
            }
        }
    }

    //region adapter callbacks
    fun onAddFlatButtonClicked() {
        viewState.openSearchFlat()
    }

    fun bidListLoaded() {
        viewState.showBidPanel()
    }

    fun bidItemClicked(item: IssueOldItem?) {
      // Items without an id are ignored.
      item?.id?.let { viewState.openBidRead(BidReadData(it)) }
    }
    //endregion
    //region view callbacks
    fun onAddBidButtonClicked() {
        viewState.openBidCreate(BidCreateData())
    }

    fun openPhoneList(button: View) {
        // The tapped view itself is passed on to the subject's subscriber.
        CallbackRepository.openMcPhonesSubject.onNext(button)
    }
    //endregion
}
