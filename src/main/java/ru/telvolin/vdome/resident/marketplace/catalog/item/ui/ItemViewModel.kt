/*
 * Runs the screen for one marketplace item: callers post Action values, a single flow chain turns
 * each one into a State snapshot, and every State is then mapped to a UiState for the view. Init
 * and Retry load the item and the basket together. AddItem and SubtractItem call the basket
 * interactors. CopyId puts the item's vendor id on the clipboard and stamps the time. _state is
 * written only by the action pipeline, and _uiState only mirrors it, so the view reads uiState and
 * never writes state.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.ui

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItem
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItem
import ru.telvolin.vdome.resident.marketplace.basket.ui.Dispatchers
import ru.telvolin.vdome.resident.marketplace.basket.ui.RequestState
import ru.telvolin.vdome.resident.marketplace.catalog.item.R
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.GetItem
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.GetNowMillis
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.PutStringToClipboard
import ru.telvolin.vdome.resident.marketplace.common.widget.PriceFormatter
import ru.telvolin.vdome.resident.marketplace.model.Basket
import ru.telvolin.vdome.resident.marketplace.model.Item
import ru.telvolin.vdome.resident.marketplace.model.totalAmount

@OptIn(FlowPreview::class)
class ItemViewModel(
    private val itemId: String,
    private val header: String?,
    private val catalogName: String?,
    private val resources: Resources,
    private val getBasket: GetBasket,
    private val getItem: GetItem,
    private val addItem: AddItem,
    private val subtractItem: SubtractItem,
    private val putStringToClipboard: PutStringToClipboard,
    private val getNowMillis: GetNowMillis,
    dispatchers: Dispatchers,
) : ViewModel() {
    /**
     * A channel built with no capacity argument is a rendezvous channel, so each send waits until
     * the pipeline in init receives it.
     */
    private val _actions = Channel<Action>()

    private val _state = MutableStateFlow(State())
    @Suppress("MemberVisibilityCanBePrivate")
    val state = _state.asStateFlow()

    /**
     * Seeded from a default State, which has an Idle request and no item or basket, so the first
     * UiState is UiState.Idle(header).
     */
    private val _uiState = MutableStateFlow(_state.value.toUiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Each call launches its own coroutine, so the caller never suspends while the channel waits
     * for the pipeline.
     */
    fun handleAction(action: Action) {
        viewModelScope.launch {
            _actions.send(action)
        }
    }

    init {
        viewModelScope.launch(dispatchers.ui) {
            _actions
                .receiveAsFlow()
                // Retry restarts loading the same way as Init
                .map {
                    when (it) {
                        is Action.Retry -> Action.Init
                        else -> it
                    }
                }
                .flatMapMerge { action ->
                    val state = state.first()
                    when (action) {
                        // The flow emits Running first, then hands over to combine. combine emits
                        // nothing until both getItem and getBasket have produced a value, and
                        // after that it emits again on every new value from either one. A new Init
                        // state clears lastCopyIdMillis.
                        Action.Init -> flowOf(State(itemRequestState = RequestState.Running))
                            .onCompletion {
                                emitAll(
                                    combine(
                                        getItem(itemId),
                                        getBasket(),
                                    ) { item, basket ->
                                        State(
                                            itemRequestState = RequestState.Idle,
                                            item = item,
                                            basket = basket,
                                        )
                                    }
                                )
                            }
                            .catch { cause ->
                                emit(
                                    State(
                                        itemRequestState = RequestState.Failed(cause),
                                    )
                                )
                            }

                        // The flow emits no State of its own, so the basket count on screen
                        // changes only through the getBasket flow that Init is collecting. The
                        // action is dropped while no basket has been loaded.
                        Action.AddItem -> if (state.basket != null) flow<State> {
                            addItem(itemId)
                        } else emptyFlow()

                        Action.SubtractItem -> if (state.basket != null) flow<State> {
                            subtractItem(itemId)
                        } else emptyFlow()

                        // A fresh timestamp makes each copy produce a State that differs from the
                        // last one. Without it, the StateFlow would skip an equal value and the UI
                        // could not react to a repeated copy.
                        Action.CopyId -> flow<State> {
                            putStringToClipboard(state.item?.name.orEmpty(), state.item?.vendorId!!)
                            emit(state.copy(lastCopyIdMillis = getNowMillis()))
                        }

                        else -> emptyFlow()
                    }
                }
                // Any failure is shown as a failed state and the action stream is restarted
                .retryWhen { cause, _ ->
                    emit(
                        State(
                            itemRequestState = RequestState.Failed(cause),
                        )
                    )
                    true
                }
                .collect {
                    _state.value = it
                }
        }

        // Runs on viewModelScope's default dispatcher and not on dispatchers.ui. Every State that
        // reaches the state flow is mapped through toUiState and stored in _uiState.
        viewModelScope.launch {
            state
                .map { it.toUiState() }
                .collect { _uiState.value = it }
        }
    }

    /**
     * A loaded Item UiState needs both item and basket. An Idle request with either one missing,
     * as at start, gives UiState.Idle. priceComment is null only for an exact price condition. If
     * the basket has no entry for itemId, the amount in the basket is 0.
     */
    private fun State.toUiState(): UiState =
        when (itemRequestState) {
            is RequestState.Idle -> {
                val item = item
                val basket = basket
                if (item == null || basket == null) UiState.Idle(header)
                else UiState.Item(
                    header = header,
                    id = itemId,
                    catalogName = catalogName,
                    vendorId = item.vendorId,
                    name = item.name,
                    description = item.description,
                    price = PriceFormatter.formatPrice(item.price),
                    priceComment = if (item.price.condition == Item.Price.Condition.Equals) null
                    else resources.getString(R.string.item_price_is_not_finite),
                    images = item.images,
                    totalAmountInBasket = basket.totalAmount(),
                    thisItemAmountInBasket = basket.items[itemId] ?: 0,
                    lastCopyIdMillis = lastCopyIdMillis
                )
            }

            is RequestState.Running -> UiState.Loading(header)
            is RequestState.Failed ->
                if (itemRequestState.e == GetItem.ItemNotFound) UiState.ItemNotFound(header)
                else UiState.Error(
                    header = header,
                    message = resources.getString(R.string.error_snackbar_load_message),
                    actionLabel = resources.getString(R.string.error_common_button_label)
                )
        }

    /**
     * Every field has a default, and the pipeline builds fresh States for loading and failure.
     * Only CopyId copies the previous State.
     */
    data class State(
        val itemRequestState: RequestState = RequestState.Idle,
        val item: Item? = null,
        val basket: Basket? = null,
        val lastCopyIdMillis: Long? = null,
    )

    /**
     * Retry is rewritten to Init before it is handled, so both follow the same loading path.
     */
    sealed class Action {
        object Init : Action()
        object Retry : Action()
        object AddItem : Action()
        object SubtractItem : Action()
        object CopyId : Action()
    }

    /**
     * Collects the interactors through injection and takes the per-screen values from
     * CreationExtras when the ViewModel is created.
     */
    class Factory @Inject constructor(
        private val context: Context,
        private val getBasket: GetBasket,
        private val getItem: GetItem,
        private val addItem: AddItem,
        private val subtractItem: SubtractItem,
        private val putStringToClipboard: PutStringToClipboard,
        private val getNowMillis: GetNowMillis,
    ) : ViewModelProvider.Factory {
        /**
         * ItemIdKey must be present in extras, or the !! throws. A missing header or catalog name
         * is passed on as null. Any other model class is handed to the default create.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            (if (modelClass == ItemViewModel::class.java) {
                ItemViewModel(
                    itemId = extras[ItemIdKey]!!,
                    header = extras[HeaderNameKey],
                    catalogName = extras[CatalogNameKey],
                    resources = context.resources,
                    getBasket = getBasket,
                    getItem = getItem,
                    addItem = addItem,
                    subtractItem = subtractItem,
                    putStringToClipboard = putStringToClipboard,
                    getNowMillis = getNowMillis,
                    dispatchers = Dispatchers(kotlinx.coroutines.Dispatchers.IO, kotlinx.coroutines.Dispatchers.Main),
                )
            } else super.create(modelClass)) as T

        /**
         * The keys for the values create reads from CreationExtras: ItemIdKey must always be
         * supplied, while HeaderNameKey and CatalogNameKey may be left out.
         */
        object ItemIdKey : CreationExtras.Key<String>

        object HeaderNameKey : CreationExtras.Key<String>

        object CatalogNameKey : CreationExtras.Key<String>
    }
}
