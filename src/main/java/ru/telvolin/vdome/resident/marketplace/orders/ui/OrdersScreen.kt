/*
 * Draws the marketplace orders screen from a UiState. It can show a paged list with
 * pull-to-refresh, an error snackbar over the last list, an empty placeholder with a catalog
 * button, or an idle state that only starts the first load. OrdersScreen owns the scaffold and
 * snackbar state, OrdersListView builds the lazy list and asks for more pages when its tail item
 * is composed, and OrderView draws one clickable card. All data arrives through state and every
 * user or paging action leaves through the callbacks, so the caller keeps all paging and reload
 * logic.
 */
package ru.telvolin.vdome.resident.marketplace.orders.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.vdome.resident.marketplace.common.widget.ProgressView
import ru.telvolin.vdome.resident.marketplace.common.widget.MtsErrorSnackbar
import ru.telvolin.vdome.resident.marketplace.common.widget.MtsSwipeToRefresh
import ru.telvolin.vdome.resident.marketplace.orders.R
import ru.telvolin.vdome.resident.widget.compose.button.Height
import ru.telvolin.vdome.resident.widget.compose.button.MtsButton
import ru.telvolin.vdome.resident.widget.compose.button.Type

/**
 * onRequestRetry is wired only to the snackbar action, while onRequestReload is wired to
 * swipe-to-refresh in both list states, so the caller can tell a retry from a pull.
 */
@Composable
public fun OrdersScreen(
    state: UiState,
    onBackClick: () -> Unit,
    onCatalogClick: () -> Unit,
    onOrderClick: (orderId: String) -> Unit,
    onRequestReload: () -> Unit,
    onRequestNextPage: () -> Unit,
    onRequestRetry: () -> Unit,
) {
    DesignSystemTheme {
        // The remembered scaffold state keeps one snackbar host across recompositions, so a
        // snackbar started in the Error branch stays on screen while the state is recomposed.
        val scaffoldState = androidx.compose.material.rememberScaffoldState()
        Scaffold(
            topBar = {
                TopAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 6.dp),
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                    elevation = 0.dp,
                ) {
                    IconButton(
                        onClick = onBackClick,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_back_ios_new),
                            contentDescription = null,
                            tint = DesignSystemTheme.colors.iconsPrimary,
                        )
                    }
                    Text(
                        text = stringResource(R.string.my_orders),
                        modifier = Modifier
                            .weight(1f),
                        color = DesignSystemTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = DesignSystemTheme.typography.p1.bold,
                    )
                    // The 48dp spacer matches the width of the back icon button, so the weighted
                    // title is centered in the bar and not shifted right.
                    Spacer(modifier = Modifier.width(48.dp))
                }
            },
            snackbarHost = {
                SnackbarHost(it) { data ->
                    MtsErrorSnackbar(
                        message = data.message,
                        actionLabel = data.actionLabel!!,
                        onActionClick = onRequestRetry,
                    )
                }
            },
            scaffoldState = scaffoldState,
            backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
        ) { paddingValues ->
            when (state) {
                is UiState.HasOrders -> {
                    // The pull indicator follows showOrdersReloading, so it stays visible until
                    // the state stops reporting a reload, whatever the gesture did.
                    MtsSwipeToRefresh(
                        refreshing = state.showOrdersReloading,
                        onRefresh = onRequestReload,
                    ) {
                        OrdersListView(
                            list = state.orders,
                            showNextPageLoading = state.showNextPageLoading,
                            onOrderClick = onOrderClick,
                            onRequestNextPage = onRequestNextPage,
                        )
                    }
                }
                is UiState.Error -> {
                    // Keyed on Unit, this effect runs once each time the Error branch enters
                    // composition. A second Error state with a different message does not show a
                    // new snackbar unless another branch is shown in between. The Indefinite
                    // duration keeps the snackbar up until its action or a dismissal ends it.
                    LaunchedEffect(Unit) {
                        scaffoldState.snackbarHostState.showSnackbar(
                            message = state.message,
                            actionLabel = state.actionLabel,
                            duration = SnackbarDuration.Indefinite,
                        )
                    }
                    // Refresh is never shown as running here, but the pull gesture still calls
                    // onRequestReload, so the user can recover from an error without the snackbar.
                    MtsSwipeToRefresh(
                        refreshing = false,
                        onRefresh = onRequestReload,
                    ) {
                        // Paging is turned off by passing a remembered no-op, so the tail item's
                        // effect asks for nothing while in error. Remembering gives the same
                        // lambda instance on every recomposition, so the list content cached by
                        // OrdersListView is not rebuilt.
                        OrdersListView(
                            list = state.orders,
                            showNextPageLoading = false,
                            onOrderClick = onOrderClick,
                            onRequestNextPage = remember {
                                { }
                            },
                        )
                    }
                }
                // The Box lets the text block be centered over the whole area while the button is
                // pinned to the bottom on its own.
                UiState.Empty -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // matchParentSize gives the column the Box's size without taking part in
                        // measuring the Box, so the centering uses the full screen.
                        Column(
                            modifier = Modifier
                                .matchParentSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_empty_orders),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(81.dp),
                            )
                            Text(
                                text = stringResource(R.string.empty_orders_header),
                                modifier = Modifier
                                    .padding(top = 32.dp),
                                color = DesignSystemTheme.colors.textHeadline,
                                style = DesignSystemTheme.typography.h3.bold,
                            )
                            // The 64dp bottom padding raises the centered block by half that
                            // amount, moving it away from the bottom button.
                            Text(
                                text = stringResource(R.string.empty_orders_description),
                                modifier = Modifier
                                    .padding(top = 12.dp, bottom = 64.dp),
                                color = DesignSystemTheme.colors.textPrimary,
                                textAlign = TextAlign.Center,
                                style = DesignSystemTheme.typography.p1.regular,
                            )
                        }
                        // The button is declared after the column, so it is drawn on top of it and
                        // aligned to the bottom edge.
                        MtsButton(
                            text = stringResource(R.string.to_catalog),
                            onClick = onCatalogClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .padding(20.dp),
                            type = Type.Primary,
                            height = Height.Medium,
                        )
                    }
                }
                // Idle draws nothing. The effect requests the first page once each time Idle
                // enters composition.
                UiState.Idle -> {
                    LaunchedEffect(Unit) {
                        onRequestNextPage()
                    }
                }
            }
        }
    }
}

@Composable
private fun OrdersListView(
    list: List<UiState.HasOrders.Order>,
    showNextPageLoading: Boolean,
    onOrderClick: (orderId: String) -> Unit,
    onRequestNextPage: () -> Unit,
) {
    // The top padding is zero because each card adds its own 16dp top padding.
    val values = PaddingValues(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 16.dp)
    // The list builder is remembered with all four inputs as keys, so a new lambda is built only
    // when the list, the loading flag or a callback changes.
    val content: LazyListScope.() -> Unit = remember(list, showNextPageLoading, onOrderClick, onRequestNextPage) {
        {
            // Items are addressed by index with no stable keys, so rows are matched by position
            // when the list changes.
            items(list.size) { index ->
                OrderView(
                    order = list[index],
                    onOrderClick = onOrderClick,
                )
            }
            // This sentinel item is composed only when the list is scrolled near its end. Its
            // effect is keyed on the last order's header, so it requests a page when the sentinel
            // first appears and again only after a new page changes that header. For example, with
            // the last header "A" the first request fires, and a page ending in "B" fires the next
            // one. A page whose last header is again "A" fires none. With an empty list the key is
            // null.
            item {
                val key = list.lastOrNull()?.header
                LaunchedEffect(key) {
                    onRequestNextPage()
                }
            }
            // The progress row is placed after the sentinel, so it shows at the very bottom while
            // the next page loads.
            if (showNextPageLoading) {
                item {
                    ProgressView()
                }
            }
        }
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = values,
        content = content,
    )
}

/**
 * The Card overload that takes onClick is marked experimental in Material, so this opt-in is
 * needed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun OrderView(order: UiState.HasOrders.Order, onOrderClick: (orderId: String) -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    val backgroundModal = DesignSystemTheme.colors.backgroundModal
    // The click lambda is remembered per order and callback, so the card gets the same instance
    // across recompositions and calls onOrderClick with this order's id.
    val onClick = remember(order, onOrderClick) {
        {
            onOrderClick(order.id)
        }
    }
    // The card's top padding is outside its shape, so it forms the 16dp gap between cards.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        shape = shape,
        backgroundColor = backgroundModal,
        elevation = 4.dp,
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = order.header,
                modifier = Modifier
                    .padding(top = 2.dp),
                color = DesignSystemTheme.colors.textSecondary,
                style = DesignSystemTheme.typography.p3.regular,
            )
            Text(
                text = order.name,
                modifier = Modifier
                    .padding(top = 4.dp),
                color = DesignSystemTheme.colors.textPrimary,
                style = DesignSystemTheme.typography.p2.medium,
            )
            // items is shown as given, with no top padding, so it sits directly under the name.
            Text(
                text = order.items,
                color = DesignSystemTheme.colors.textSecondary,
                style = DesignSystemTheme.typography.p3.regular,
            )
        }
    }
}
