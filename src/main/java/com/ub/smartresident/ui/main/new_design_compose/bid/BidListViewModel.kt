/*
 * Drives a bid list screen with Orbit MVI: each public method runs an intent that either reduces
 * the immutable BidListState or posts a BidListSideEffect for one-off events. On creation it reads
 * the selected flat and the flat list from the repository, then requests that flat's bids through
 * the REST API and maps each item with toBidItem. Initial load, retry and flat switching reuse
 * loadBids, while refresh repeats the same request but keeps the current screen visible. Company
 * contacts load only when the contacts sheet opens, and a loading flag guards against duplicate
 * requests.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid

import androidx.lifecycle.ViewModel
import com.ub.smartresident.backend.api.IntercomRestApi
import com.ub.smartresident.backend.models.answer.issue_old.IssueBidItem
import com.ub.smartresident.data.repository.DashboardRepository
import javax.inject.Inject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

class BidListViewModel @Inject constructor(
    private val dashboardRepository: DashboardRepository,
    private val intercomRestApi: IntercomRestApi
) : ViewModel(), ContainerHost<BidListState, BidListSideEffect> {

    override val container = container<BidListState, BidListSideEffect>(BidListState())

    init {
        loadInitialData()
    }

    private fun loadInitialData() = intent {
        // runCatching turns repository failures into a null flat or an empty list. A failure
        // therefore ends on the Error screen instead of crashing the intent.
        val flat = runCatching { dashboardRepository.getSelectedFlat() }.getOrNull()
        val flats = runCatching { dashboardRepository.getAllFlatsForSelection() }.getOrDefault(emptyList())

        reduce {
            state.copy(
                selectedFlat = flat,
                allFlats = flats
            )
        }

        // With no selected flat, only the Error screen state is set. No ShowError side effect is
        // posted on this path.
        if (flat != null) {
            loadBids(flat.part.id)
        } else {
            reduce { state.copy(screenState = BidListState.ScreenState.Error) }
        }
    }

    /**
     * Runs as its own intent even when launched from another intent. It switches to Loading first,
     * so the previous content is replaced by the loader.
     */
    private fun loadBids(flatId: String) = intent {
        reduce { state.copy(screenState = BidListState.ScreenState.Loading) }

        try {
            // Only the first page is requested, with offset 0 and limit 150. A flat with more bids
            // shows just those 150.
            val response = intercomRestApi.userBidList(
                objectId = flatId,
                limit = 150,
                offset = 0
            )

            if (response.isSuccessful) {
                val pageData = response.body()
                // A null body or null content becomes an empty list, which still shows the Content
                // state rather than Error.
                val bids = pageData?.content?.map { it.toBidItem() } ?: emptyList()

                reduce {
                    state.copy(
                        screenState = BidListState.ScreenState.Content,
                        allBids = bids
                    )
                }
            } else {
                reduce { state.copy(screenState = BidListState.ScreenState.Error) }
                postSideEffect(BidListSideEffect.ShowError("Ошибка загрузки заявок"))
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to load bids")
            reduce { state.copy(screenState = BidListState.ScreenState.Error) }
            // The exception message is shown to the user when present; otherwise the generic text
            // is shown.
            postSideEffect(BidListSideEffect.ShowError(e.message ?: "Ошибка загрузки заявок"))
        }
    }

    /**
     * When a flat is already known, only the bids are reloaded. Otherwise the whole initial load
     * runs again, including the flat lookup.
     */
    fun retryLoad() = intent {
        val flatId = state.selectedFlat?.part?.id
        if (flatId != null) {
            loadBids(flatId)
        } else {
            loadInitialData()
        }
    }

    fun onRefresh() = intent {
        // With no selected flat, refresh returns at once and isRefreshing is never set.
        val flatId = state.selectedFlat?.part?.id ?: return@intent
        // Unlike loadBids, refresh never sets Loading or Error. A failed refresh leaves the
        // current list on screen and only posts an error.
        reduce { state.copy(isRefreshing = true) }

        try {
            val response = intercomRestApi.userBidList(
                objectId = flatId,
                limit = 150,
                offset = 0
            )

            if (response.isSuccessful) {
                val pageData = response.body()
                val bids = pageData?.content?.map { it.toBidItem() } ?: emptyList()

                reduce {
                    state.copy(
                        screenState = BidListState.ScreenState.Content,
                        allBids = bids
                    )
                }
            } else {
                postSideEffect(BidListSideEffect.ShowError("Ошибка загрузки заявок"))
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to refresh bids")
            postSideEffect(BidListSideEffect.ShowError(e.message ?: "Ошибка загрузки заявок"))
        } finally {
            // The finally block clears the refresh indicator after success, a failed response or
            // an exception.
            reduce { state.copy(isRefreshing = false) }
        }
    }

    fun selectTab(tab: BidTab) = intent {
        reduce { state.copy(selectedTab = tab) }
    }

    fun selectFlat(partId: String) = intent {
        // The choice is saved in the repository and then read back. If either call throws, the
        // state is left unchanged, including the open sheet.
        val flat = try {
            dashboardRepository.selectFlat(partId)
            dashboardRepository.getSelectedFlat()
        } catch (e: Exception) {
            Timber.e(e, "Failed to select flat")
            postSideEffect(BidListSideEffect.ShowError(e.message ?: "Ошибка загрузки заявок"))
            return@intent
        }

        // Clearing allBids keeps the previous flat's bids from showing while the new ones load.
        reduce {
            state.copy(
                selectedFlat = flat,
                activeSheet = BidListState.SheetState.Hidden,
                allBids = emptyList()
            )
        }

        // If the repository returns no selected flat after selectFlat, no load starts and the list
        // stays empty.
        flat?.let { loadBids(it.part.id) }
    }

    fun showFlatSelectionSheet() = intent {
        reduce { state.copy(activeSheet = BidListState.SheetState.FlatSelection) }
    }

    fun showContactsSheet() = intent {
        reduce { state.copy(activeSheet = BidListState.SheetState.Contacts) }
        // The sheet opens immediately, and the contacts are fetched in a separate intent that
        // updates the state later.
        loadCompanyInfo()
    }

    private fun loadCompanyInfo() = intent {
        val companyId = state.selectedFlat?.company?.id
        if (companyId == null) {
            postSideEffect(BidListSideEffect.ShowError("Нет данных об УК"))
            return@intent
        }

        // This check runs after the company id check, so a missing company still posts its error
        // even while a load is in progress.
        if (state.isCompanyInfoLoading) return@intent

        reduce { state.copy(isCompanyInfoLoading = true) }

        try {
            val companyInfo = dashboardRepository.getOrFetchCompanyInfo(companyId)
            reduce { state.copy(companyInfo = companyInfo, isCompanyInfoLoading = false) }
        } catch (e: Exception) {
            // On failure, any previously loaded companyInfo is kept; only the loading flag is
            // reset.
            reduce { state.copy(isCompanyInfoLoading = false) }
            postSideEffect(BidListSideEffect.ShowError("Ошибка загрузки контактов"))
        }
    }

    fun hideSheet() = intent {
        reduce { state.copy(activeSheet = BidListState.SheetState.Hidden) }
    }

    fun onBackClick() = intent {
        postSideEffect(BidListSideEffect.NavigateBack)
    }

    fun showCreateBid() = intent {
        reduce { state.copy(showCreateBid = true) }
    }

    fun closeCreateBid() = intent {
        reduce { state.copy(showCreateBid = false) }
    }

    fun onCreateBidClick() = intent {
        reduce { state.copy(showCreateBid = true) }
    }

    fun onBidClick(bid: BidItem) = intent {
        reduce {
            state.copy(
                showBidDetails = true,
                selectedBidId = bid.id,
                selectedBidNumber = bid.number
            )
        }
    }

    /**
     * Only the visibility flag is cleared. selectedBidId and selectedBidNumber keep their last
     * values until the next bid click.
     */
    fun closeBidDetails() = intent {
        reduce {
            state.copy(
                showBidDetails = false
            )
        }
    }

    /**
     * The display number prefers numId and falls back to the last six characters of id: numId 42
     * gives "ЛК-42", id "abcdef123456" gives "ЛК-123456", and both null give "ЛК-". A blank title
     * falls back to content.
     */
    private fun IssueBidItem.toBidItem() = BidItem(
        id = id ?: "",
        number = "ЛК-${numId ?: id?.takeLast(6) ?: ""}",
        title = (title ?: "").ifBlank { content ?: "" },
        content = content ?: "",
        status = status,
    )
}
