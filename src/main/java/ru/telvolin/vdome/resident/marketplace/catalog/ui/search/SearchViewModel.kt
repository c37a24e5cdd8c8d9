/*
 * Drives a paginated search screen: callers send actions through handleAction, and one coroutine
 * pipeline in init turns them into successive State values. Query edits are stored at once, and a
 * load is triggered only after typing pauses for the debounce interval. transformLatest cancels
 * any unfinished load when a newer action arrives. A second coroutine maps every State to a
 * UiState, so the screen sees only uiState, which is derived from the same data.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui.search

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.telvolin.vdome.resident.marketplace.catalog.R
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.Search
import ru.telvolin.vdome.resident.marketplace.catalog.ui.CatalogEntry
import ru.telvolin.vdome.resident.marketplace.catalog.ui.Dispatchers
import ru.telvolin.vdome.resident.marketplace.catalog.ui.ItemEntry
import ru.telvolin.vdome.resident.marketplace.catalog.ui.RequestState
import ru.telvolin.vdome.resident.marketplace.common.widget.PriceFormatter
import ru.telvolin.vdome.resident.marketplace.model.Catalog
import ru.telvolin.vdome.resident.marketplace.model.Item

class SearchViewModel(
    private val resources: Resources,
    private val search: Search,
    private val pageSize: Int = defaultPageSize,
    private val firstPageIndex: Int = defaultFirstPageIndex,
    private val debounceMillis: Long = defaultDebounceMillis,
    dispatchers: Dispatchers,
) : ViewModel() {

    sealed class Action {
        object Reload : Action()

        object Retry : Action()

        data class SetQuery(val query: String) : Action()

        object ClearQuery : Action()

        object LoadNextPage : Action()
    }

    /**
     * currentPage is null until a page has loaded; toUiState reads that as the idle screen.
     * hasNextPage starts true so the first LoadNextPage is not skipped.
     */
    data class State(
        val query: String = "",
        val searchRequestState: RequestState = RequestState.Idle,
        val catalogs: List<Catalog> = emptyList(),
        val items: List<Item> = emptyList(),
        val currentPage: Int? = null,
        val hasNextPage: Boolean = true,
        val showSearchReloading: Boolean = false,
    )

    /**
     * Without replay, each emitted action reaches both branches of the merge in init.
     */
    private val _actions = MutableSharedFlow<Action>()

    private val _state = MutableStateFlow(State())

    val state = _state.asStateFlow()

    /**
     * Seeded from the default State, which has currentPage null and Idle, so the screen starts as
     * UiState.Idle.
     */
    private val _uiState = MutableStateFlow(_state.value.toUiState())

    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Every SetQuery passes at once through the second branch to store the query. Only the
            // last one before a quiet interval becomes a LoadNextPage. Example: typing "a" then
            // "ab" quickly stores both, but only "ab" triggers a load.
            merge(
                _actions.filter { it is Action.SetQuery }
                    .debounce(debounceMillis)
                    .filter { (it as Action.SetQuery).query.isNotEmpty() }
                    .map { Action.LoadNextPage },
                _actions.map { action ->
                    when {
                        // An empty query resets to the default State; the debounced branch filters
                        // it out, so no search runs.
                        action is Action.SetQuery && action.query.isEmpty() -> Action.ClearQuery
                        // A failed load leaves currentPage unchanged, so retrying as LoadNextPage
                        // requests the same page again.
                        action is Action.Retry -> Action.LoadNextPage
                        else -> action
                    }
                },
            ).filter {
                // Dropping loads while a request runs keeps a scroll-triggered load from
                // cancelling the running request through transformLatest. Reload is not filtered
                // and does cancel it.
                it !is Action.LoadNextPage || state.value.searchRequestState != RequestState.Running
            }.transformLatest { action ->
                val currentState = state.first()

                // Each branch yields a flow of states, and transformLatest abandons it when the
                // next action arrives.
                val statesUpdate = when {
                    action is Action.LoadNextPage -> when {
                        !currentState.hasNextPage -> emptyFlow()

                        // This is checked again against the state read just above, which may be
                        // newer than the one the filter saw.
                        currentState.searchRequestState == RequestState.Running -> emptyFlow()

                        else -> flow {
                            emit(currentState.copy(searchRequestState = RequestState.Running))

                            // Example: currentPage null gives firstPageIndex; currentPage 1 gives
                            // 2.
                            val nextPageIndex = currentState.currentPage?.inc() ?: firstPageIndex

                            // Only the first emission of the search flow is used.
                            val result = search(
                                query = currentState.query,
                                page = nextPageIndex,
                                pageSize = pageSize,
                            ).first()
                            val (catalog, items) = result

                            // Results are appended to the lists from the snapshot taken before the
                            // request, so earlier pages are kept.
                            emit(
                                currentState.copy(
                                    searchRequestState = RequestState.Idle,
                                    catalogs = currentState.catalogs + catalog,
                                    items = currentState.items + items,
                                    currentPage = nextPageIndex,
                                    hasNextPage = result.hasNextPage(),
                                ),
                            )
                        }.catch { ex ->
                            emit(currentState.copy(searchRequestState = RequestState.Failed(ex)))
                        }
                    }

                    // Clears all loaded results and sets showSearchReloading first, so the UI
                    // shows the reload indicator instead of the next-page loader.
                    action is Action.Reload -> flow {
                        emit(
                            State(
                                query = currentState.query,
                                searchRequestState = RequestState.Running,
                                showSearchReloading = true,
                            ),
                        )

                        val result = search(
                            query = currentState.query,
                            page = firstPageIndex,
                            pageSize = pageSize,
                        ).first()
                        val (catalog, items) = result

                        // Unlike LoadNextPage, this replaces the lists with the first page. On
                        // failure, currentPage stays null, so a Retry then loads firstPageIndex.
                        emit(
                            currentState.copy(
                                searchRequestState = RequestState.Idle,
                                catalogs = catalog,
                                items = items,
                                currentPage = firstPageIndex,
                                hasNextPage = result.hasNextPage(),
                                showSearchReloading = false,
                            ),
                        )
                    }.catch { ex ->
                        emit(
                            State(
                                query = currentState.query,
                                searchRequestState = RequestState.Failed(ex),
                            ),
                        )
                    }

                    // A new query discards earlier results and page position, so the debounced
                    // LoadNextPage starts from firstPageIndex.
                    action is Action.SetQuery -> flowOf(State(query = action.query))

                    action is Action.ClearQuery -> flowOf(State())

                    else -> emptyFlow()
                }

                // Emits the branch's states in order, until the branch finishes or a newer action
                // cancels it.
                emitAll(statesUpdate)
            }.collect { _state.value = it }
        }

        viewModelScope.launch {
            // Every State change is reflected in uiState through toUiState.
            state.map { it.toUiState() }.collect { _uiState.value = it }
        }
    }

    /**
     * Emitting is wrapped in a coroutine because emitting to the shared flow can suspend until its
     * collectors take the action.
     */
    fun handleAction(action: Action) {
        viewModelScope.launch { _actions.emit(action) }
    }

    // A full page means more results may follow
    private fun Pair<List<Catalog>, List<Item>>.hasNextPage() = first.size + second.size >= pageSize

    /**
     * Failed wins over everything else. In the Running case, the reload indicator and the
     * next-page loader are mutually exclusive and chosen by showSearchReloading.
     */
    private fun State.toUiState(): UiState = when (searchRequestState) {
        is RequestState.Failed -> error()

        RequestState.Idle -> when {
            // No page has loaded yet: at start, after a new query, after a clear, or after a
            // failed reload.
            currentPage == null -> idle()

            catalogs.isEmpty() && items.isEmpty() -> nothingFound()

            else -> hasItems(showReload = false, showNextPageLoader = false)
        }

        RequestState.Running -> hasItems(
            showReload = showSearchReloading,
            showNextPageLoader = !showSearchReloading,
        )
    }

    private fun State.idle() = UiState.Idle(query = query, showCatalogReloading = false)

    private fun State.nothingFound() = UiState.NothingFound(query = query, showCatalogReloading = false)

    /**
     * Catalog entries always come before item entries in the combined list.
     */
    private fun State.hasItems(showReload: Boolean, showNextPageLoader: Boolean) =
        UiState.HasEntries(
            query = query,
            showCatalogReloading = showReload,
            entries = catalogs.map { it.toCatalogUiEntry() } + items.map { it.toItemUiEntry() },
            hasNextPage = hasNextPage,
            showNextPageLoading = showNextPageLoader,
        )

    /**
     * Already loaded entries stay visible under the error. The retry label pairs with
     * Action.Retry, which becomes LoadNextPage.
     */
    private fun State.error() = UiState.Error(
        query = query,
        showCatalogReloading = false,
        entries = catalogs.map { it.toCatalogUiEntry() } + items.map { it.toItemUiEntry() },
        message = resources.getString(R.string.error_snackbar_load_message),
        actionLabel = resources.getString(R.string.error_snackbar_retry_label),
        retryable = true,
    )

    class Factory(
        private val resources: Resources,
        private val search: Search,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // Builds a SearchViewModel only for that exact class; any other class goes to the
            // default factory.
            if (modelClass == SearchViewModel::class.java) {
                @Suppress("UNCHECKED_CAST")
                return SearchViewModel(
                    resources = resources,
                    search = search,
                    pageSize = if (resources.configuration.smallestScreenWidthDp > 400) {
                        // Devices whose smallestScreenWidthDp exceeds 400 get pages of 20; others
                        // get defaultPageSize, 10. Pages here are numbered from 0, not the default
                        // 1.
                        20
                    } else {
                        defaultPageSize
                    },
                    firstPageIndex = 0,
                    dispatchers = Dispatchers(
                        io = kotlinx.coroutines.Dispatchers.IO,
                        ui = kotlinx.coroutines.Dispatchers.Main,
                    ),
                ) as T
            }

            return super.create(modelClass)
        }
    }

    companion object {
        /**
         * This is also the threshold in hasNextPage. With 10, a page of 3 catalogs and 7 items
         * means more may follow, while 9 results end paging.
         */
        private const val defaultPageSize = 10
        private const val defaultFirstPageIndex = 1
        private const val defaultDebounceMillis = 300L

        internal fun Catalog.toCatalogUiEntry() = CatalogEntry(
            id = id,
            name = name,
            picture = picture,
        )

        /**
         * image is null when the item has no images; the price text comes from PriceFormatter.
         */
        internal fun Item.toItemUiEntry() = ItemEntry(
            id = id,
            name = name,
            image = images.firstOrNull(),
            price = PriceFormatter.formatPrice(price),
        )
    }
}
