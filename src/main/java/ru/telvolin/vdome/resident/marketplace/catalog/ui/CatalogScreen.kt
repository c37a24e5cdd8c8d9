package ru.telvolin.vdome.resident.marketplace.catalog.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.vdome.resident.marketplace.catalog.R
import ru.telvolin.vdome.resident.marketplace.common.widget.BasketIconButton
import ru.telvolin.vdome.resident.marketplace.common.widget.MtsErrorSnackbar
import ru.telvolin.vdome.resident.marketplace.common.widget.MtsSwipeToRefresh
import ru.telvolin.vdome.resident.marketplace.common.widget.NotificationView
import ru.telvolin.vdome.resident.widget.compose.button.Height
import ru.telvolin.vdome.resident.widget.compose.button.MtsButton
import ru.telvolin.vdome.resident.widget.compose.button.Type

/**
 * Catalog page: top bar with back, search, orders and basket, the entry grid under pull-to-refresh,
 * an error snackbar with retry, and a bottom sheet while a notification is set.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CatalogScreen(
    state: UiState,
    onBackClick: () -> Unit,
    onOrdersClick: () -> Unit,
    onBasketClick: () -> Unit,
    onSearchClick: () -> Unit,
    onCatalogClick: (catalogId: String) -> Unit,
    onItemClick: (itemId: String) -> Unit,
    onResetClick: () -> Unit,
    onLoadNextPage: () -> Unit,
    onRetryClick: () -> Unit,
    onNotificationCloseClick: () -> Unit,
) {
    DesignSystemTheme {
        val scaffoldState = rememberScaffoldState()
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        // The sheet follows the notification; hiding it by hand closes the notification.
        LaunchedEffect(state.notification) {
            if (state.notification == null) sheetState.hide() else sheetState.show()
        }
        val currentNotification by rememberUpdatedState(state.notification)
        LaunchedEffect(sheetState) {
            snapshotFlow { sheetState.currentValue }
                .drop(1)
                .filter { it == ModalBottomSheetValue.Hidden && currentNotification != null }
                .collect { onNotificationCloseClick() }
        }
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetBackgroundColor = DesignSystemTheme.colors.backgroundModal,
            scrimColor = DesignSystemTheme.colors.backgroundOverlay,
            sheetContent = {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(painterResource(id = R.drawable.ic_marketplace_thumb_up), contentDescription = null)
                    Text(
                        text = "Заказ оформлен",
                        modifier = Modifier.padding(top = 16.dp),
                        color = DesignSystemTheme.colors.textHeadline,
                        style = DesignSystemTheme.typography.h3.bold,
                    )
                    MtsButton(
                        text = "Хорошо",
                        onClick = onNotificationCloseClick,
                        type = Type.Primary,
                        height = Height.Medium,
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                    )
                }
            },
        ) {
            Scaffold(
                scaffoldState = scaffoldState,
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                topBar = {
                    TopAppBar(
                        modifier = Modifier.fillMaxWidth(),
                        backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                        elevation = 0.dp,
                    ) {
                        IconButton(onClick = onBackClick) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_back),
                                contentDescription = null,
                                tint = DesignSystemTheme.colors.iconsPrimary,
                            )
                        }
                        Text(
                            text = state.catalogName,
                            modifier = Modifier.weight(1f),
                            color = DesignSystemTheme.colors.textHeadline,
                            style = DesignSystemTheme.typography.p1.medium,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        IconButton(onClick = onSearchClick) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_search_new),
                                contentDescription = null,
                                tint = DesignSystemTheme.colors.iconsPrimary,
                            )
                        }
                        IconButton(onClick = onOrdersClick) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_orders),
                                contentDescription = null,
                                tint = DesignSystemTheme.colors.iconsPrimary,
                            )
                        }
                        BasketIconButton(count = state.totalAmountInBasket, onBasketClick = onBasketClick)
                    }
                },
                snackbarHost = {
                    SnackbarHost(hostState = it) { data ->
                        MtsErrorSnackbar(
                            message = data.message,
                            actionLabel = data.actionLabel.orEmpty(),
                            onActionClick = onRetryClick,
                        )
                    }
                },
            ) {
                MtsSwipeToRefresh(
                    refreshing = state.showCatalogReloading,
                    onRefresh = onResetClick,
                ) {
                    when (state) {
                        is UiState.HasEntries -> CatalogGridView(
                            entries = state.entries,
                            showNextPageLoading = state.showNextPageLoading,
                            onCatalogClick = onCatalogClick,
                            onItemClick = onItemClick,
                            onRequestNextPage = { if (state.hasNextPage) onLoadNextPage() },
                            modifier = Modifier.fillMaxHeight(),
                        )

                        is UiState.Empty -> NotificationView(
                            icon = R.drawable.ic_nothing_found,
                            header = R.string.nothing_found_header,
                            description = R.string.nothing_found_description,
                        )

                        is UiState.Error -> {
                            LaunchedEffect(state) {
                                scaffoldState.snackbarHostState.showSnackbar(
                                    message = state.message,
                                    actionLabel = state.actionLabel.takeIf { state.retryable },
                                    duration = SnackbarDuration.Indefinite,
                                )
                            }
                            CatalogGridView(
                                entries = state.entries,
                                showNextPageLoading = false,
                                onCatalogClick = onCatalogClick,
                                onItemClick = onItemClick,
                                onRequestNextPage = {},
                                modifier = Modifier.fillMaxHeight(),
                            )
                        }
                    }
                }
            }
        }
    }
}
