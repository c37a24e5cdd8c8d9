/*
 * Drives a paged marketplace catalog screen. Actions sent through handleAction pass through one
 * channel into a pipeline that turns each action into a stream of State values, and a second
 * collector maps every State into a UiState for the view. Each action works from a snapshot of the
 * current State. Through transformLatest, a new action cancels whatever the previous one was still
 * emitting. Pages from getCatalog are appended to the catalogs and items already held, while
 * getBasket keeps the basket total current. The nested Factory builds the model from
 * CreationExtras and picks the page size from the screen width.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket
import ru.telvolin.vdome.resident.marketplace.catalog.R
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.GetCatalog
import ru.telvolin.vdome.resident.marketplace.common.widget.PriceFormatter
import ru.telvolin.vdome.resident.marketplace.model.Basket
import ru.telvolin.vdome.resident.marketplace.model.Catalog
import ru.telvolin.vdome.resident.marketplace.model.Item
import ru.telvolin.vdome.resident.marketplace.model.totalAmount

/**
 * catalogId is passed to getCatalog unchanged and may be null, and notification seeds the initial
 * State. pageSize also serves as the threshold that decides whether another page exists.
 */
class CatalogViewModel internal constructor(
    private val catalogId: String?,
    catalogName: String?,
    private val resources: Resources,
    private val getCatalog: GetCatalog,
    private val getBasket: GetBasket,
    private val pageSize: Int = defaultPageSize,
    private val firstPageIndex: Int = defaultFirstPageIndex,
    private val notification: Notification?,
    private val dispatchers: Dispatchers,
) : ViewModel() {

    class Factory(
        private val resources: Resources,
        private val getCatalog: GetCatalog,
        private val getBasket: GetBasket,
    ) : ViewModelProvider.Factory {

        /**
         * Only CatalogViewModel is built here, and the id, name and notification come from the
         * extras, any of which may be absent. Screens whose smallest width exceeds 400dp get 20
         * entries per page, others the default 10, and paging starts at index 0 rather than the
         * default 1.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return when (modelClass) {
                CatalogViewModel::class.java -> {
                    val catalogId = extras[CatalogIdKey]
                    val catalogName = extras[CatalogNameKey]
                    val useMoreItemsPerPage = resources.configuration.smallestScreenWidthDp > 400
                    val pageSize = if (useMoreItemsPerPage) 20 else defaultPageSize
                    CatalogViewModel(
                        catalogId = catalogId,
                        catalogName = catalogName,
                        resources = resources,
                        getCatalog = getCatalog,
                        getBasket = getBasket,
                        pageSize = pageSize,
                        firstPageIndex = 0,
                        notification = extras[NotificationKey],
                        dispatchers = Dispatchers(
                            kotlinx.coroutines.Dispatchers.IO,
                            kotlinx.coroutines.Dispatchers.Main,
                        ),
                    )
                }

                else -> super.create(modelClass)
            } as T
        }

        object CatalogIdKey : CreationExtras.Key<String>

        object CatalogNameKey : CreationExtras.Key<String>

        object NotificationKey : CreationExtras.Key<Notification>
    }

    /**
     * currentPage stays null until a page has loaded, which tells a fresh or reset screen apart
     * from a loaded empty one. hasNextPage starts true so that the first LoadNextPage runs.
     * initialLoad stays true until the first page loads or a Reset occurs, and it picks which
     * loader is shown.
     */
    data class State(
        val catalogs: List<Catalog> = emptyList(),
        val items: List<Item> = emptyList(),
        val catalogRequestState: RequestState = RequestState.Idle,
        val catalogName: String,
        val currentPage: Int? = null,
        val hasNextPage: Boolean = true,
        val basket: Basket = Basket.empty,
        val notification: Notification? = null,
        val initialLoad: Boolean = true,
    )

    /**
     * Retry has no branch of its own. The pipeline turns it into LoadNextPage, which reloads the
     * page that failed because a failure leaves currentPage unchanged.
     */
    sealed class Action {
        object HandleNotificationClose : Action()
        object LoadNextPage : Action()
        object Reset : Action()
        object Retry : Action()
    }

    /**
     * Falls back to a string resource when no name was passed in the extras.
     */
    private val catalogName = catalogName ?: resources.getString(R.string.service_marketplace)
    /**
     * A rendezvous channel: send suspends until the pipeline receives, so handleAction sends from
     * a coroutine instead of making the caller wait.
     */
    private val _actions = Channel<Action>()
    private val _state = MutableStateFlow(
        State(
            catalogName = this.catalogName,
            notification = notification
        )
    )

    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Seeded from the initial State so that uiState has a value before the mapping collector runs.
     */
    private val _uiState = MutableStateFlow(_state.value.toUiState())

    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        // Each action reads the latest State once and builds its output from that snapshot, so
        // values it emits overwrite any change made since. transformLatest cancels the previous
        // action's flow when a new one arrives, so a page load in progress stops and its State
        // stays Running.
        viewModelScope.launch {
            _actions.receiveAsFlow()

                .map { action -> if (action == Action.Retry) Action.LoadNextPage else action }
                .transformLatest { action ->
                    val state = this@CatalogViewModel.state.first()
                    emitAll(
                        when (action) {
                            Action.Reset -> flowOf(
                                State(
                                    catalogName = state.catalogName,
                                    notification = state.notification,
                                    initialLoad = false
                                )
                            )

                            Action.HandleNotificationClose -> flow {
                                emit(state.copy(notification = null))
                                // A load cancelled by this action is queued again. It reads the
                                // State just emitted, and because currentPage is unchanged it
                                // fetches the same page index.
                                if (state.catalogRequestState == RequestState.Running) handleAction(Action.LoadNextPage)
                            }

                            // A load starts only when the last page was full. A load still marked as
                            // running was cancelled by this action, so it starts again for the same
                            // page index. Otherwise only the basket is refreshed.
                            Action.LoadNextPage -> if (state.hasNextPage) {
                                // Running is emitted first with a one-shot basket read, so the
                                // loader appears before the page request starts in onCompletion.
                                flow {
                                    emit(
                                        state.copy(
                                            catalogRequestState = RequestState.Running,
                                            basket = getBasket().first()
                                        )
                                    )
                                }.onCompletion {
                                    // The first load uses firstPageIndex, and later ones take the
                                    // page after currentPage, for example 0 and then 1 with the
                                    // Factory's settings.
                                    val pageIndex = state.currentPage?.let { it + 1 } ?: firstPageIndex
                                    // combine re-emits whenever the basket changes, and each
                                    // emission appends the page to the same snapshot lists, so
                                    // entries are not added twice. A page counts as full when
                                    // catalogs plus items reach pageSize. With pageSize 10, 7
                                    // catalogs and 3 items keep hasNextPage true, while 6 and 3
                                    // set it false. On failure the snapshot's lists and
                                    // currentPage are kept and only the request state changes.
                                    emitAll(
                                        combine(
                                            getCatalog(catalogId, pageIndex, pageSize),
                                            getBasket(),
                                        ) { (pageCatalogs, pageItems), basket ->
                                            state.copy(
                                                catalogs = state.catalogs + pageCatalogs,
                                                items = state.items + pageItems,
                                                catalogRequestState = RequestState.Idle,
                                                currentPage = pageIndex,
                                                hasNextPage = (pageCatalogs.size + pageItems.size) >= pageSize,
                                                basket = basket,
                                                initialLoad = false,
                                            )
                                        }
                                            .catch { e ->
                                                emit(state.copy(catalogRequestState = RequestState.Failed(e)))
                                            }
                                    )
                                }
                            } else getBasket().map { basket ->
                                state.copy(basket = basket)
                            }

                            else -> emptyFlow()
                        }
                    )
                }
                .collect { _state.value = it }
        }
        // Every State is mapped to a UiState, so the view only needs to observe uiState.
        viewModelScope.launch {
            _state
                .map { it.toUiState() }
                .collect { _uiState.value = it }
        }
    }

    /**
     * Returns without waiting, because the action is handed to the pipeline by a coroutine
     * launched in viewModelScope.
     */
    fun handleAction(action: Action) {
        viewModelScope.launch {
            _actions.send(action)
        }
    }

    /**
     * Entries list catalogs before items. Idle before any page has loaded yields HasEntries with
     * no entries, while Empty needs currentPage set and both lists empty. Error keeps the entries
     * already shown and offers a retry.
     */
    private fun State.toUiState() = when (catalogRequestState) {
        is RequestState.Failed -> UiState.Error(
            catalogName = catalogName,
            entries = catalogs.map { it.toCatalogUiEntry() } + items.map { it.toItemUiEntry() },
            message = resources.getString(R.string.error_snackbar_load_message),
            actionLabel = resources.getString(R.string.error_snackbar_retry_label),
            retryable = true,
            totalAmountInBasket = basket.totalAmount(),
            notification = notification,
            showCatalogReloading = false,
        )

        RequestState.Idle -> if (
            currentPage != null &&
            items.isEmpty() &&
            catalogs.isEmpty()
        ) {
            UiState.Empty(
                catalogName = catalogName,
                notification = notification,
                totalAmountInBasket = basket.totalAmount(),
                showCatalogReloading = false,
            )
        } else {
            UiState.HasEntries(
                catalogName = catalogName,
                entries = catalogs.map { it.toCatalogUiEntry() } + items.map { it.toItemUiEntry() },
                showNextPageLoading = false,
                hasNextPage = hasNextPage,
                totalAmountInBasket = basket.totalAmount(),
                notification = notification,
                showCatalogReloading = false,
            )
        }

        // The first load shows the inline loader. A load after Reset sets showCatalogReloading instead.
        RequestState.Running -> UiState.HasEntries(
            catalogName = catalogName,
            entries = catalogs.map { it.toCatalogUiEntry() } + items.map { it.toItemUiEntry() },
            showNextPageLoading = initialLoad || currentPage != null,
            hasNextPage = hasNextPage,
            totalAmountInBasket = basket.totalAmount(),
            notification = notification,
            showCatalogReloading = !initialLoad && currentPage == null,
        )
    }

    private fun Catalog.toCatalogUiEntry() = CatalogEntry(
        id = id,
        name = name,
        picture = picture,
    )

    /**
     * Uses the first image only, or null when the item has none, and formats the price for
     * display.
     */
    private fun Item.toItemUiEntry() = ItemEntry(
        id = id,
        name = name,
        image = images.firstOrNull(),
        price = PriceFormatter.formatPrice(price),
    )

    companion object {
        // Defaults apply when the constructor is called directly. The Factory passes 0 as the
        // first index and sets the page size itself.
        private const val defaultFirstPageIndex = 1
        private const val defaultPageSize = 10
    }
}
