/*
 * Turns a paged list of order summaries into screen state. Actions sent through handleAction go
 * onto a channel and are read one at a time on the ui dispatcher. Each action becomes a flow of
 * State values, and each value replaces the current state. Retry is rewritten to LoadNextPage, and
 * flatMapLatest cancels any page request still running when the next action arrives. A second
 * collector maps State to UiState as it changes, turning each order summary into header, name and
 * item-count text.
 */
package ru.telvolin.vdome.resident.marketplace.orders.ui

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.telvolin.vdome.resident.marketplace.common.widget.PriceFormatter
import ru.telvolin.vdome.resident.marketplace.model.OrderSummary
import ru.telvolin.vdome.resident.marketplace.orders.R
import ru.telvolin.vdome.resident.marketplace.orders.interactor.GetOrderSummaryList
import ru.telvolin.vdome.resident.marketplace.orders.ui.UiState.HasOrders.Order

/**
 * pageSize sets both the size of each request and the end-of-list check. firstPageIndex is the
 * page requested when no page has loaded yet.
 */
class OrdersViewModel(
    private val resources: Resources,
    private val getOrderSummaryList: GetOrderSummaryList,
    private val pageSize: Int = defaultPageSize,
    private val firstPageIndex: Int = defaultFirstPageIndex,
    dispatchers: Dispatchers,
) : ViewModel() {

    sealed interface Action {

        object LoadNextPage : Action

        object Retry : Action

        object Reset : Action

    }

    /**
     * A channel created with no capacity argument is a rendezvous channel, so each send in
     * handleAction suspends in its own coroutine until the collector in init takes the action.
     */
    private val _actions = Channel<Action>()

    /**
     * A null currentPage means no page has loaded yet. hasNextPage starts true so that the first
     * LoadNextPage sends a request.
     */
    data class State(
        val ordersRequestState: RequestState? = null,
        val orders: List<OrderSummary> = emptyList(),
        val currentPage: Int? = null,
        val hasNextPage: Boolean = true,
        val initialLoad: Boolean = true,
    )

    private val _state: MutableStateFlow<State> = MutableStateFlow(value = State())

    /**
     * Represents screen state
     */
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Seeded from the default State, whose null request state maps to UiState.Idle.
     */
    private val _uiState = MutableStateFlow(value = _state.value.toUiState())

    /**
     * Views representation. Observe to have a stream of views to render
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Allows you to handle some actions
     */
    fun handleAction(action: Action) {
        // Launching here lets callers return at once, even while the collector is busy.
        viewModelScope.launch {
            _actions.send(action)
        }
    }

    /**
     * For example, Running after a Reset (initialLoad false, currentPage null) shows the reload
     * indicator. Running during the first load, or while appending a later page, shows the
     * next-page loader.
     */
    private fun State.toUiState(): UiState =
        when (ordersRequestState) {
            // The two loaders always take opposite values. The reload indicator shows only when
            // initialLoad is false and no page has loaded.
            RequestState.Running -> UiState.HasOrders(
                orders = orders(),
                showOrdersReloading = !(initialLoad || currentPage != null),
                showNextPageLoading = initialLoad || currentPage != null,
                hasNextPage = hasNextPage,
            )

            RequestState.Idle -> {
                // If the first page comes back with zero items, orders stay empty and the screen
                // shows Empty.
                if (orders.isEmpty()) {
                    UiState.Empty
                } else {
                    UiState.HasOrders(
                        orders = orders(),
                        hasNextPage = hasNextPage,
                        showNextPageLoading = false,
                        showOrdersReloading = false,
                    )
                }
            }

            is RequestState.Failed -> UiState.Error(
                orders = orders(),
                message = resources.getString(R.string.error_snackbar_load_message),
                actionLabel = resources.getString(R.string.error_snackbar_retry_label),
                retryable = true,
            )

            // The request state is null only until the first action produces a State.
            null -> UiState.Idle
        }

    /**
     * The header joins the order number with the creation date in day.month.year form, using the
     * shared formatter. The name shows the sum formatted by PriceFormatter.
     */
    private fun State.orders(): List<Order> =
        this.orders.map { orderSummary ->
            Order(
                id = orderSummary.id,
                header = "№ ${orderSummary.orderNumber} · от ${orderCreationDateFormatter.format(Date(orderSummary.createdAtMillis))}",
                name = "Заказ на сумму ${PriceFormatter.formatPrice(orderSummary.sum)}",
                items = "Товары (${orderSummary.totalAmount})",
            )
        }

    init {
        // All reads and writes of _state in this pipeline run on dispatchers.ui.
        viewModelScope.launch(context = dispatchers.ui) {
            _actions.receiveAsFlow()
                .map { action -> if (action == Action.Retry) Action.LoadNextPage else action }
                .flatMapLatest { action ->
                    val currentState = state.first()

                    when {
                        action == Action.LoadNextPage -> {
                            // Once a short page has been received, further LoadNextPage actions
                            // request nothing.
                            if (!currentState.hasNextPage) {
                                emptyFlow()
                            } else {
                                // Worked example: currentPage 2 gives 3; a null currentPage gives
                                // firstPageIndex, which is 0 by default.
                                val nextPageIndex: Int =
                                    currentState.currentPage?.plus(other = 1) ?: firstPageIndex

                                // With pageSize 10, a page of 10 items keeps hasNextPage true,
                                // while a page of 7 sets it false. New items are appended to the
                                // snapshot's list.
                                getOrderSummaryList(
                                    page = nextPageIndex,
                                    pageSize = pageSize,
                                ).map { orderSummaries: List<OrderSummary> ->
                                        currentState.copy(
                                            ordersRequestState = RequestState.Idle,
                                            orders = currentState.orders + orderSummaries,
                                            currentPage = nextPageIndex,
                                            hasNextPage = orderSummaries.size >= pageSize,
                                        )
                                    }
                                    .onStart {
                                        // Emitted before the request starts, so the loader shows
                                        // while it runs.
                                        emit(
                                            value = currentState.copy(ordersRequestState = RequestState.Running),
                                        )
                                    }
                                    .catch { throwable: Throwable ->
                                        emit(
                                            currentState.copy(
                                                ordersRequestState = RequestState.Failed(
                                                    e = throwable,
                                                ),
                                            ),
                                        )
                                    }
                            }
                        }

                        action == Action.Reset -> {
                            // Reset clears the orders and page and cancels any running request,
                            // but it loads nothing by itself. Setting initialLoad to false makes
                            // the next LoadNextPage show the reload indicator.
                            flow {
                                emit(
                                    value = State(
                                        hasNextPage = true,
                                        initialLoad = false,
                                    ),
                                )
                            }
                        }

                        else -> emptyFlow()
                    }
                }
                .collect { newState: State -> _state.value = newState }
        }

        // Runs on the default dispatcher of viewModelScope.
        viewModelScope.launch {
            _state.map { state: State -> state.toUiState() }
                .collect { _uiState.value = it }
        }
    }

    class Factory @Inject constructor(
        private val context: Context,
        private val getOrderSummaryList: GetOrderSummaryList,
        private val dispatchers: Dispatchers,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            when (modelClass) {
                // Built with the default page size and first page index.
                OrdersViewModel::class.java -> OrdersViewModel(
                    resources = context.resources,
                    getOrderSummaryList = getOrderSummaryList,
                    dispatchers = dispatchers,
                )

                else -> super.create(modelClass)
            } as T

    }

    companion object {

        /**
         * Formats the creation date with the pattern day.month.year.
         */
        private val orderCreationDateFormatter = SimpleDateFormat("dd.MM.yyyy")

        private const val defaultPageSize = 10

        private const val defaultFirstPageIndex = 0

    }

}
