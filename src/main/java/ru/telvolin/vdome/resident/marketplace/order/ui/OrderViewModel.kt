/*
 * Loads one order by its id and turns it into display text for a screen. Actions sent through
 * handleAction go into a channel, where Retry becomes Init, and an Init starts the GetOrder load
 * only when no order is held and no load is running. The load writes Running, then either Idle
 * with the order or Failed with the error, into state. A second coroutine maps every state to a
 * UiState, so uiState follows state.
 */
package ru.telvolin.vdome.resident.marketplace.order.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import ru.telvolin.vdome.resident.marketplace.common.widget.PriceFormatter
import ru.telvolin.vdome.resident.marketplace.model.Order
import ru.telvolin.vdome.resident.marketplace.order.interactor.GetOrder

class OrderViewModel(
    private val orderId: String,
    private val getOrder: GetOrder,
    dispatchers: Dispatchers
) : ViewModel() {

    /**
     * A channel with default capacity makes send suspend until the collector takes the action, so
     * handleAction launches each send instead of blocking its caller.
     */
    private val _actions = Channel<Action>()
    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    /**
     * Starts from the default State, which has Idle and no order, so uiState reads UiState.Idle
     * before the mapping coroutine runs.
     */
    private val _uiState = MutableStateFlow(_state.value.toUiState())
    val uiState = _uiState.asStateFlow()

    init {
        // The action collector lives in viewModelScope and stops when the ViewModel is cleared.
        viewModelScope.launch(dispatchers.ui) {
            _actions.receiveAsFlow()
                .map {
                    when (it) {
                        Action.Retry -> Action.Init
                        else -> it
                    }
                }
                .transform { action ->
                    val oldState = this@OrderViewModel.state.first()
                    // emitAll suspends until the chosen flow completes, so actions are processed
                    // one at a time and each check reads the state left by the previous one.
                    emitAll(
                        when {
                            // After a failure the order is still null and the state is not
                            // Running, so a Retry reloads. Once an order is held, Init and Retry
                            // produce no new state.
                            action == Action.Init &&
                                oldState.order == null &&
                                oldState.orderRequestState != RequestState.Running ->
                                getOrder(orderId)
                                    .map {
                                        // Each emission replaces the whole State rather than
                                        // copying fields from the old one.
                                        State(
                                            orderRequestState = RequestState.Idle,
                                            order = it,
                                        )
                                    }
                                    .onStart {
                                        // Running is published before the request starts; an
                                        // Init arriving meanwhile is handled after this load ends
                                        // and does not start a second load once an order is held.
                                        emit(State(orderRequestState = RequestState.Running))
                                    }
                                    .catch {
                                        // The error is stored, and the order stays null so that a
                                        // later Retry passes the guard.
                                        emit(State(orderRequestState = RequestState.Failed(it)))
                                    }
                            else -> emptyFlow()
                        }
                    )
                }
                .collect { _state.value = it }
        }

        // StateFlow skips values equal to the current one, and State is a data class, so an
        // unchanged state is not mapped again.
        viewModelScope.launch {
            _state
                .map { it.toUiState() }
                .collect { _uiState.value = it }
        }
    }

    fun handleAction(action: Action) {
        viewModelScope.launch { _actions.send(action) }
    }

    /**
     * Failed maps to Error and Running maps to Loading whatever order is held. Only Idle looks at
     * the order.
     */
    fun State.toUiState(): UiState =
        when (orderRequestState) {
            is RequestState.Failed -> UiState.Error
            RequestState.Idle -> when (order) {
                null -> {
                    // Idle with no order means nothing has been loaded yet.
                    UiState.Idle
                }
                else -> UiState.Order(
                    header = buildString {
                        // For order number 123 the header is "№ 123 · от " followed by the
                        // creation time in dd.MM.yyyy HH:mm. Each item's amount is its count in
                        // the basket under the same id, or 0 when the basket has no entry.
                        append("№ " + order.orderNumber)
                        append(" · ")
                        append("от ")
                        append(orderCreationDateFormatter.format(Date(order.createdAtMillis)))
                    },
                    sum = buildString {
                        append("Заказ на сумму ")
                        append(PriceFormatter.formatPrice(order.total))
                    },
                    items = order.items.map { item ->
                        UiState.Order.Item(
                            id = item.id,
                            name = item.name,
                            image = item.images.firstOrNull(),
                            amount = "${order.basket.items[item.id] ?: 0} шт.",
                            price = PriceFormatter.formatPrice(item.price),
                        )
                    },
                    phone = order.phone,
                    address = order.address,
                    comment = order.comment,
                )
            }
            RequestState.Running -> UiState.Loading
        }

    data class State(
        val orderRequestState: RequestState = RequestState.Idle,
        val order: Order? = null,
    )

    sealed interface Action {
        object Init : Action
        object Retry : Action
    }

    class Factory @Inject constructor(
        private val getOrder: GetOrder
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Builds only OrderViewModel and needs OrderIdKey in the extras. If it is absent, the
            // !! throws a NullPointerException.
            val model = if (modelClass == OrderViewModel::class.java) {
                OrderViewModel(
                    extras[OrderIdKey]!!,
                    getOrder,
                    Dispatchers(kotlinx.coroutines.Dispatchers.IO, kotlinx.coroutines.Dispatchers.Main),
                )
            } else {
                // Any other class goes to the interface's default create.
                super.create(modelClass)
            }
            // The unchecked cast matches, because the only built instance is of the requested
            // class.
            return model as T
        }

        /**
         * The key under which the caller passes the order id in CreationExtras.
         */
        object OrderIdKey : CreationExtras.Key<String>
    }

    companion object {
        /**
         * HH counts hours 0 to 23, so midnight shows as 00; device time zone and
         * locale apply.
         */
        private val orderCreationDateFormatter = SimpleDateFormat("dd.MM.yyyy HH:mm")
    }

}
