/*
 * Renders the marketplace basket screen in Compose: a top bar, a body chosen by the UiState
 * variant, and a modal bottom sheet used for delete confirmations. BasketScreen keeps no screen
 * state of its own. Every user action leaves through a callback, and the caller answers with a new
 * UiState. The sheet's visibility follows HasItems.warning through a LaunchedEffect, and a sheet
 * the user dismisses reports back through onCancelWarningDelete, so state and sheet stay in step.
 * ListScreen lays out the scrolling items with a price footer above two pinned buttons, and the
 * two warning views fill the shared card built by MtsModalSheetContent.
 */
package ru.telvolin.vdome.resident.marketplace.basket.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.first
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.vdome.resident.marketplace.basket.R
import ru.telvolin.vdome.resident.marketplace.common.widget.NotificationView
import ru.telvolin.vdome.resident.marketplace.common.widget.CommonErrorView
import ru.telvolin.vdome.resident.widget.compose.button.Height
import ru.telvolin.vdome.resident.widget.compose.button.MtsButton
import ru.telvolin.vdome.resident.widget.compose.button.Type

/**
 * @param state Screen state
 * @param onBackClick Navigate back
 * @param onDeleteBasketClick Clear the basket
 * @param onItemClick Product item click
 * @param onIncrementItemCountClick Increment product count in basket
 * @param onDecrementItemCountClick Decrement product count in basket
 * @param onConfirmWarningDelete Confirm deletion in warning popup
 * @param onCancelWarningDelete Close warning popup
 * @param onCheckoutClick Proceed to checkout
 * @param onCatalogClick Navigate to catalog screen
 */
@Composable
fun BasketScreen(
    state: UiState,
    onBackClick: () -> Unit,
    onDeleteBasketClick: () -> Unit,
    onItemClick: (id: String) -> Unit,
    onIncrementItemCountClick: (id: String) -> Unit,
    onDecrementItemCountClick: (id: String) -> Unit,
    onConfirmWarningDelete: () -> Unit,
    onCancelWarningDelete: () -> Unit,
    onCheckoutClick: () -> Unit,
    onCatalogClick: () -> Unit,
    onRequestRetry: () -> Unit,
    onCompositionComplete: () -> Unit = {},
) {
    // Keyed on Unit, this runs once when BasketScreen enters composition and does not rerun when
    // later states recompose it, so onCompositionComplete fires once per entry; the default is a
    // no-op.
    LaunchedEffect(Unit) { onCompositionComplete() }
    // Everything sits inside the theme so that DesignSystemTheme.colors and typography, read
    // throughout the file, resolve to its values.
    DesignSystemTheme {
        // The sheet state is remembered across recompositions and starts hidden; with
        // skipHalfExpanded set, show() opens straight to the expanded state, so Hidden is the only
        // closed value the effect below has to watch for.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // The sheet layout wraps the whole Scaffold, so its scrim darkens the top bar as well as
        // the body. The sheet itself is transparent with zero elevation because the card inside
        // draws the visible surface, shape and shadow.
        ModalBottomSheetLayout(
            sheetContent = {
                Spacer(modifier = Modifier.height(1.dp))
                if (state is UiState.HasItems) {
                    // Show modal warning popup.
                    if (state.warning != null) {
                        // The when covers the two Warning variants used here: DeleteItem is
                        // matched by type and DeleteBasket as a single object. Both views get the
                        // same confirm and cancel callbacks, so the caller must tell which
                        // deletion to perform from the warning it holds.
                        when (state.warning) {
                            is Warning.DeleteItem -> MtsModalSheetContent {
                                // Here `this` is the ColumnScope of the card's Column, passed on
                                // as the view's first argument.
                                DeleteItemWarningView(this, onConfirmWarningDelete, onCancelWarningDelete)
                            }
                            Warning.DeleteBasket -> MtsModalSheetContent {
                                DeleteBasketWarningView(onConfirmWarningDelete, onCancelWarningDelete)
                            }
                        }
                    }

                    // This restarts whenever the warning changes, so setting a warning opens the
                    // sheet and clearing it closes the sheet. A move from one warning to another
                    // just calls show() again on a sheet that is already open. If the user then
                    // hides the sheet, the warning is cancelled.
                    LaunchedEffect(state.warning) {
                        if (state.warning == null) {
                            sheetState.hide()
                        } else {
                            sheetState.show()
                            // The coroutine suspends here until the sheet reaches Hidden. If the
                            // warning changes first, for example to null after a confirm, the
                            // effect restarts and this wait is cancelled, so onCancelWarningDelete
                            // is not called for a close the state itself asked for.
                            snapshotFlow { sheetState.currentValue }
                                .first { it == ModalBottomSheetValue.Hidden }
                            // Only a hide the state did not ask for, such as a swipe down or a tap
                            // on the scrim, gets here. It reports through the same callback as the
                            // Cancel button, so both paths end the same way.
                            onCancelWarningDelete()
                        }
                    }
                } else {
                    // Outside HasItems there is no warning to show. The constant null key makes
                    // this run once each time this branch enters composition, closing any sheet
                    // left open, for example when the basket becomes Empty while a delete prompt
                    // was showing.
                    LaunchedEffect(null) {
                        sheetState.hide()
                    }
                }
            },
            sheetState = sheetState,
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent,
            sheetContentColor = Color.Transparent,
            scrimColor = DesignSystemTheme.colors.backgroundOverlay,
        ) {
            // The Scaffold applies safe-drawing insets, and the padding it hands to its content,
            // used as `it` below, accounts for those insets and the top bar's height.
            Scaffold(
                contentWindowInsets = WindowInsets.safeDrawing,
                topBar = {
                    TopAppBar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .imePadding()
                            .padding(
                                horizontal = 6.dp,
                            ),
                        backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                        elevation = 0.dp,
                    ) {
                        // The back button only reports the click; navigation is left to the
                        // caller.
                        IconButton(onClick = onBackClick) {
                            Icon(
                                painterResource(R.drawable.ic_back),
                                contentDescription = null,
                                tint = DesignSystemTheme.colors.iconsPrimary,
                            )
                        }
                        // weight(1f) gives the title all the width between the two end slots, and
                        // TextAlign.Center centres it within that span.
                        Text(
                            text = stringResource(R.string.basket),
                            modifier = Modifier.weight(1f),
                            color = DesignSystemTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                            style = DesignSystemTheme.typography.p1.bold,
                        )
                        // The bin button shows only while the basket has items. It only reports
                        // the click and changes nothing on this screen by itself.
                        if (state is UiState.HasItems) {
                            IconButton(onClick = onDeleteBasketClick) {
                                Icon(
                                    painterResource(R.drawable.ic_bin),
                                    contentDescription = null,
                                    tint = DesignSystemTheme.colors.iconsPrimary,
                                )
                            }
                        } else {
                            // This 48dp spacer takes the place of the bin button, which matches
                            // Material's 48dp icon button size, so the title stays centred between
                            // equal end slots in every state.
                            Spacer(modifier = Modifier.width(48.dp))
                        }
                    }
                },
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
            ) {
                // The body fills the area left by the Scaffold and places its content from the top
                // start corner.
                Box(
                    modifier = Modifier
                        .padding(it)
                        .systemBarsPadding()
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The when covers all five UiState variants used here: HasItems, Empty, Error,
                    // Idle and Loading.
                    when (state) {
                        is UiState.HasItems -> {
                            ListScreen(state, onItemClick, onIncrementItemCountClick, onDecrementItemCountClick, onCheckoutClick, onCatalogClick)
                        }
                        // The empty-basket view's button uses onCatalogClick, the same callback as
                        // the catalog button under the item list.
                        UiState.Empty -> {
                            NotificationView(
                                icon = R.drawable.ic_empty_basket,
                                header = R.string.empty_basket_header,
                                description = R.string.empty_basket_description,
                                buttonText = R.string.to_catalog,
                                onButtonClick = onCatalogClick,
                            )
                        }
                        is UiState.Error -> {
                            // Only the retry callback is passed on, so nothing from the Error
                            // state's contents is shown by this screen.
                            CommonErrorView(onRequestRetry)
                        }
                        // For Idle and Loading the body stays blank, while the top bar still shows
                        // the title and the spacer in place of the bin.
                        UiState.Idle,
                        UiState.Loading,
                        -> {
                            // Slient handling.
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the shared card for sheet content. The 8dp outer padding keeps the card off the screen
 * edges, so it floats over the transparent sheet. Its content runs inside a Column with centred
 * horizontal alignment, which is what centres the icons and buttons in the warning views.
 */
@Composable
private fun MtsModalSheetContent(content: @Composable ColumnScope.() -> Unit) {
    // The card draws the sheet's visible background, 20dp rounded shape and 16dp shadow, since the
    // sheet itself is transparent and flat.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        shape = RoundedCornerShape(
            20.dp,
        ),
        backgroundColor = DesignSystemTheme.colors.backgroundModal,
        elevation = 16.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                start = 20.dp,
                top = 20.dp,
                end = 20.dp,
                bottom = 22.dp,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The content lambda runs with the Column's ColumnScope as receiver, so callers'
            // children stack vertically and can use column-scoped modifiers.
            content()
        }
    }
}

/**
 * Lays out the single-item delete prompt as icon, header, description, Delete and Cancel, from top
 * to bottom. It emits these directly, so it depends on being called inside the card's Column for
 * stacking and centring.
 */
@Composable
private fun DeleteItemWarningView(
    scope: ColumnScope,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    Image(
        painter = painterResource(R.drawable.ic_rounded_exclamation_warning),
        contentDescription = null,
        modifier = Modifier.size(44.dp),
    )
    // The header has no textAlign, while the description below sets TextAlign.Center, so only the
    // description's wrapped lines are centred explicitly.
    Text(
        text = stringResource(R.string.delete_item_header),
        modifier = Modifier.padding(
            top = 16.dp,
        ),
        color = DesignSystemTheme.colors.textPrimary,
        style = DesignSystemTheme.typography.p1.bold,
    )
    Text(
        text = stringResource(R.string.delete_item_desciption),
        modifier = Modifier.padding(
            top = 8.dp,
        ),
        color = DesignSystemTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = DesignSystemTheme.typography.p2.regular,
    )
    // The Primary button confirms and the Ghost button below cancels; each fills the width and
    // sits 20dp below the element above it.
    MtsButton(
        text = stringResource(R.string.delete),
        type = Type.Primary,
        height = Height.Medium,
        onClick = onConfirm,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 20.dp,
            ),
    )
    // Cancel calls the same onCancel that the sheet effect calls when the user hides the sheet by
    // gesture.
    MtsButton(
        text = stringResource(R.string.cancel),
        type = Type.Ghost,
        height = Height.Medium,
        onClick = onCancel,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 20.dp,
            ),
    )
}

/**
 * Builds the clear-basket prompt with the same layout, spacing and button types as the item
 * prompt, using clear-basket strings and a Clear label. It takes no scope argument and likewise
 * relies on the card's Column for stacking.
 */
@Composable
private fun DeleteBasketWarningView(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    Image(
        painter = painterResource(R.drawable.ic_rounded_exclamation_warning),
        contentDescription = null,
        modifier = Modifier.size(44.dp),
    )
    Text(
        text = stringResource(R.string.clear_basket_header),
        modifier = Modifier.padding(
            top = 16.dp,
        ),
        color = DesignSystemTheme.colors.textPrimary,
        style = DesignSystemTheme.typography.p1.bold,
    )
    Text(
        text = stringResource(R.string.clear_basket_description),
        modifier = Modifier.padding(
            top = 8.dp,
        ),
        color = DesignSystemTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = DesignSystemTheme.typography.p2.regular,
    )
    MtsButton(
        text = stringResource(R.string.clear),
        type = Type.Primary,
        height = Height.Medium,
        onClick = onConfirm,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 20.dp,
            ),
    )
    MtsButton(
        text = stringResource(R.string.cancel),
        type = Type.Ghost,
        height = Height.Medium,
        onClick = onCancel,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 20.dp,
            ),
    )
}

/**
 * Splits the screen into a scrolling part and a fixed part. The LazyColumn takes the leftover
 * height through weight(1f), and the two buttons are placed after it in the outer Column, so they
 * stay pinned at the bottom while the list scrolls.
 */
@Composable
private fun ListScreen(
    items: UiState.HasItems,
    onItemClick: (id: String) -> Unit,
    onIncrementItemCountClick: (id: String) -> Unit,
    onDecrementItemCountClick: (id: String) -> Unit,
    onCheckoutClick: () -> Unit,
    onCatalogClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start,
    ) {
        // The 20dp horizontal content padding matches the 20dp side padding of the two buttons
        // below, so list and buttons line up.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 20.dp),
        ) {
            // List header.
            item {
                Text(
                    text = stringResource(id = R.string.Shop),
                    color = DesignSystemTheme.colors.textHeadline,
                    style = DesignSystemTheme.typography.h3.bold,
                )
            }
            // Each entry gets both count callbacks. Decrement is passed before increment, matching
            // ListItemContent's parameter order.
            items(items.items.size) { index ->
                ListItemContent(
                    items.items,
                    { onItemClick(it.id) },
                    { onDecrementItemCountClick(it.id) },
                    { onIncrementItemCountClick(it.id) },
                ).run { invoke(index) }
            }
            // List footer.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 12.dp,
                            bottom = 16.dp,
                        ),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // isPriceFinite chooses the footer. When true, it shows a total header and one
                    // total row. Otherwise it shows a preliminary header, an entry-count row, a
                    // divider, a cost row and a notice card. Both branches show the same
                    // items.total string.
                    if (items.isPriceFinite) {
                        Text(
                            text = stringResource(R.string.total_label),
                            color = DesignSystemTheme.colors.textHeadline,
                            style = DesignSystemTheme.typography.h3.bold,
                        )
                        // Row with total cost.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 20.dp,
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = stringResource(R.string.total),
                                modifier = Modifier.weight(1f),
                                color = DesignSystemTheme.colors.textPrimary,
                                style = DesignSystemTheme.typography.p1.medium,
                            )
                            // items.total is shown as given; this screen does no price formatting
                            // or arithmetic.
                            Text(
                                text = items.total,
                                color = DesignSystemTheme.colors.textPrimary,
                                style = DesignSystemTheme.typography.p1.medium,
                            )
                        }
                    } else {
                        Text(
                            text = stringResource(R.string.preliminary_total),
                            color = DesignSystemTheme.colors.textHeadline,
                            style = DesignSystemTheme.typography.h3.bold,
                        )
                        // Row with item count and total.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 20.dp,
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The count passed to items_n is items.items.size, the number of list
                            // entries, not the sum of their quantities. With two entries whose
                            // counts are 2 and 5, the argument is 2.
                            Text(
                                text = stringResource(R.string.items_n, items.items.size),
                                modifier = Modifier.weight(1f),
                                color = DesignSystemTheme.colors.textPrimary,
                                style = DesignSystemTheme.typography.p2.regular,
                            )
                            Text(
                                text = items.total,
                                color = DesignSystemTheme.colors.textPrimary,
                                style = DesignSystemTheme.typography.p2.regular,
                            )
                        }
                        // Modifier order makes this a divider. The 11dp top padding comes first
                        // and stays outside, then the height is set to 1dp, and background applied
                        // last paints only that 1dp full-width strip.
                        Spacer(
                            modifier = Modifier
                                .padding(
                                    top = 11.dp,
                                )
                                .height(1.dp)
                                .fillMaxWidth()
                                .background(
                                    color = DesignSystemTheme.colors.backgroundStroke,
                                )
                        )
                        // Row with total cost.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 11.dp,
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = stringResource(R.string.cost),
                                modifier = Modifier.weight(1f),
                                color = DesignSystemTheme.colors.textPrimary,
                                style = DesignSystemTheme.typography.p2.medium,
                            )
                            Text(
                                text = items.total,
                                color = DesignSystemTheme.colors.textPrimary,
                                style = DesignSystemTheme.typography.p2.medium,
                            )
                        }
                        // Price warning.
                        Card(
                            modifier = Modifier
                                .padding(
                                    top = 20.dp,
                                    bottom = 24.dp,
                                )
                                .fillMaxWidth(),
                            shape = RoundedCornerShape(
                                16.dp,
                            ),
                            backgroundColor = DesignSystemTheme.colors.backgroundModal,
                            elevation = 8.dp,
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 20.dp,
                                        top = 16.dp,
                                        end = 16.dp,
                                        bottom = 20.dp,
                                    ),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The warning icon has no content description. The text beside it
                                // carries the message, offset 12dp from the icon.
                                Image(painter = painterResource(R.drawable.ic_warning), contentDescription = null)
                                Text(
                                    text = stringResource(R.string.final_price_will_calculated),
                                    modifier = Modifier.padding(top = 2.dp, start = 12.dp, bottom = 2.dp),
                                    color = DesignSystemTheme.colors.textPrimary,
                                    style = DesignSystemTheme.typography.p3.medium,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Checkout button.
        MtsButton(
            text = stringResource(id = R.string.checkout),
            type = Type.Primary,
            height = Height.Medium,
            onClick = onCheckoutClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
        )
        // Passes to the catalog.
        MtsButton(
            text = stringResource(id = R.string.pass_to_catalog),
            type = Type.Secondary,
            height = Height.Medium,
            onClick = onCatalogClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 9.dp),
        )
    }
}
