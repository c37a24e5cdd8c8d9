/*
 * Holds the basket screen's state and turns user actions into calls on the basket interactors.
 * Actions from handleAction pass through a channel into one collector. That collector maps each
 * action to a flow and merges those flows, so loading the basket runs alongside later actions.
 * Every ViewModelState those flows emit replaces _state, and a second collector turns each state
 * into a UiState for the view. Deleting the last unit of an item, or a loaded basket, takes two
 * steps: the first action only stores a warning, and a repeat or ConfirmDelete performs the
 * deletion.
 */
package ru.telvolin.vdome.resident.marketplace.basket.ui

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.telvolin.vdome.resident.marketplace.basket.R
import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItem
import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasket
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasketItems
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItem
import ru.telvolin.vdome.resident.marketplace.common.widget.PriceFormatter
import ru.telvolin.vdome.resident.marketplace.model.Item
import ru.telvolin.vdome.resident.marketplace.model.isEmpty

/**
 * Resources are used only to build error messages in toUiState; the Factory takes them from a
 * Context.
 */
class BasketViewModel(
    private val resources: Resources,
    private val getBasketItems: GetBasketItems,
    private val addItem: AddItem,
    private val subtractItem: SubtractItem,
    private val deleteBasket: DeleteBasket,
    dispatchers: Dispatchers,
) : ViewModel() {

    /**
     * Inputs from the view, delivered through handleAction; Retry is turned into Init before any
     * other handling.
     */
    sealed interface Action {
        object Init : Action
        object Retry : Action
        class IncrementItemAmount(val itemId: String) : Action
        class DecrementItemAmount(val itemId: String) : Action
        object DeleteBasket : Action
        object ConfirmDelete : Action
        object CancelDelete : Action
    }

    class Factory @Inject constructor(
        private val context: Context,
        private val getBasketItems: GetBasketItems,
        private val addItem: AddItem,
        private val subtractItem: SubtractItem,
        private val deleteBasket: DeleteBasket,
        private val dispatchers: Dispatchers,
    ) : ViewModelProvider.Factory {

        /**
         * Only BasketViewModel is built here; the unchecked cast holds because the class was just
         * compared.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass == BasketViewModel::class.java) {
                BasketViewModel(
                    resources = context.resources,
                    getBasketItems = getBasketItems,
                    addItem = addItem,
                    subtractItem = subtractItem,
                    deleteBasket = deleteBasket,
                    dispatchers = dispatchers,
                ) as T
            } else {
                // Any other class goes to the interface's default create.
                super.create(modelClass)
            }
        }
    }

    /**
     * Created with no capacity, so each send in handleAction suspends until the collector in init
     * receives the action.
     */
    private val _actions = Channel<Action>()

    /**
     * Only the collector in init writes this; each action reads it once when it is handled.
     */
    private val _state = MutableStateFlow(ViewModelState())
    val state = _state.asStateFlow()

    /**
     * Seeded from the initial state so uiState has a value before the mapping collector in init
     * first runs.
     */
    private val _uiState = MutableStateFlow(_state.value.toUiState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch(dispatchers.ui) {
            _actions.receiveAsFlow()
                .map { if (it == Action.Retry) Action.Init else it }
                .flatMapMerge { action ->
                    val state = state.first()
                    // The state is read once, when the action arrives, so each branch acts on that
                    // snapshot. A branch that emits a copy of it overwrites any state written
                    // meanwhile by another merged flow.
                    when (action) {
                        Action.Init -> {
                            // A fresh Running state is emitted first, which drops any pending
                            // warning. Once that one-element flow completes, every basket update
                            // from getBasketItems is relayed as an Idle state, with an empty item
                            // list stored as null items.
                            flow { emit(ViewModelState(itemsRequestState = RequestState.Running)) }
                                .onCompletion {
                                    emitAll(getBasketItems().map {
                                        ViewModelState(
                                            itemsRequestState = RequestState.Idle,
                                            basket = it.basket,
                                            items = it.items.takeIf { it.isNotEmpty() },
                                        )
                                    })
                                }
                                .catch {
                                    // An error upstream, including one from getBasketItems, ends
                                    // this stream with a Failed state; Retry, mapped to Init,
                                    // starts a new load.
                                    emit(ViewModelState(itemsRequestState = RequestState.Failed(it)))
                                }
                        }
                        is Action.IncrementItemAmount -> {
                            // Without a loaded basket the action is ignored.
                            if (state.basket != null) {
                                // Emits no state, so the screen changes only through a later
                                // state, such as one from getBasketItems.
                                flow { addItem(action.itemId) }
                            } else {
                                emptyFlow()
                            }
                        }
                        is Action.DecrementItemAmount -> {
                            if (state.basket != null) {
                                flow {
                                    // Null if the item is not in the basket, which then falls
                                    // through to subtractItem.
                                    val amount = state.basket.items[action.itemId]
                                    // Example: with amount 1 and no matching warning, the first
                                    // decrement only stores DeleteItem(itemId). A second decrement
                                    // of the same item, or ConfirmDelete, then calls subtractItem.
                                    // Amounts above 1 are subtracted at once.
                                    if (amount == 1 && state.warning != Warning.DeleteItem(action.itemId)) {
                                        emit(state.copy(warning = Warning.DeleteItem(action.itemId)))
                                    } else {
                                        subtractItem(action.itemId)
                                    }
                                }
                            } else {
                                emptyFlow()
                            }
                        }
                        Action.DeleteBasket -> {
                            // The first DeleteBasket on a loaded basket only stores the warning. A
                            // repeat while that warning is set, or any DeleteBasket with no basket
                            // loaded, calls deleteBasket directly.
                            if (state.basket != null && state.warning != Warning.DeleteBasket) {
                                flow { emit(state.copy(warning = Warning.DeleteBasket)) }
                            } else {
                                flow { deleteBasket() }
                            }
                        }
                        Action.ConfirmDelete -> {
                            flow {
                                // Carries out whichever deletion the stored warning names. This
                                // flow emits no state, so the warning stays until another state
                                // replaces it; with no warning nothing happens.
                                when (val warning = state.warning) {
                                    Warning.DeleteBasket -> deleteBasket()
                                    is Warning.DeleteItem -> subtractItem(warning.id)
                                    null -> {}
                                }
                            }
                        }
                        Action.CancelDelete -> {
                            flow {
                                // Emits nothing when no warning is set, leaving the state
                                // untouched.
                                if (state.warning != null) {
                                    emit(state.copy(warning = null))
                                }
                            }
                        }
                        else -> emptyFlow()
                    }
                }
                .collect { _state.value = it }
        }

        // Each state value this collector observes is turned into a UiState and published.
        viewModelScope.launch {
            _state.map { it.toUiState() }.collect { _uiState.value = it }
        }
    }

    /**
     * Returns at once: each action is sent from its own coroutine, which waits until the channel's
     * collector receives it.
     */
    fun handleAction(action: Action) {
        viewModelScope.launch { _actions.send(action) }
    }

    /**
     * Running shows Loading and Failed shows a retryable error with a retry label, while Idle is
     * split by the basket's contents.
     */
    private fun ViewModelState.toUiState(): UiState =
        when (itemsRequestState) {
            RequestState.Idle -> basket.let { basket ->
                when {
                    // No basket has been loaded yet.
                    basket == null -> UiState.Idle
                    basket.isEmpty() -> UiState.Empty
                    // Items are non-null only when getBasketItems gave a non-empty list. A basket
                    // that isEmpty() does not report as empty but that has no items falls to the
                    // non-retryable error below.
                    items != null -> {
                        // Each amount is looked up in basket.items by item id. Total example:
                        // prices 100 and 50 with amounts 2 and 1 give 100*2 + 50*1 = 250 before
                        // formatting. isPriceFinite is false as soon as one price's condition is
                        // not Equals.
                        UiState.HasItems(
                            items = items.map { item ->
                                UiState.HasItems.Item(
                                    id = item.id,
                                    name = item.name,
                                    image = item.images.firstOrNull(),
                                    amount = basket.items[item.id]!!,
                                    price = PriceFormatter.formatPrice(item.price),
                                )
                            },
                            total = PriceFormatter.formatPrice(items.sumOf { item ->
                                item.price.value * basket.items[item.id]!!
                            }),
                            isPriceFinite = items.all { it.price.condition == Item.Price.Condition.Equals },
                            warning = warning,
                        )
                    }
                    else -> UiState.Error(
                        message = resources.getString(R.string.error_snackbar_load_message),
                        actionLabel = null,
                        retryable = false,
                    )
                }
            }
            RequestState.Running -> UiState.Loading
            is RequestState.Failed -> UiState.Error(
                message = resources.getString(R.string.error_snackbar_load_message),
                actionLabel = resources.getString(R.string.error_snackbar_retry_label),
                retryable = true,
            )
        }
}
