/*
 * Renders the details of one marketplace order with Compose. OrderScreen picks its body from
 * UiState: an Order gives a scrolling list of header, total, item rows and contact fields with a
 * catalog button pinned below, and Error gives a retry view. Callbacks are passed down unchanged,
 * and item taps report the item id rather than the item. InfoField and ItemView are private row
 * builders used only by OrderScreen.
 */
package ru.telvolin.vdome.resident.marketplace.order.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.vdome.resident.marketplace.common.widget.CommonErrorView
import ru.telvolin.vdome.resident.marketplace.common.widget.ImageViewWithPlaceholder
import ru.telvolin.vdome.resident.marketplace.common.widget.PhoneFormatter
import ru.telvolin.vdome.resident.marketplace.order.R
import ru.telvolin.vdome.resident.widget.compose.button.Height
import ru.telvolin.vdome.resident.widget.compose.button.MtsButton
import ru.telvolin.vdome.resident.widget.compose.button.Type

@Composable
internal fun OrderScreen(
    state: UiState,
    onBackClick: () -> Unit,
    onItemClick: (String) -> Unit,
    onCatalogClick: () -> Unit,
    onRequestRetry: () -> Unit,
    onCompositionComplete: () -> Unit,
) {
    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition caused by a new state, so a later switch from Error to Order does not call
    // onCompositionComplete again.
    LaunchedEffect(Unit) {
        onCompositionComplete()
    }
    DesignSystemTheme {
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
                            painter = painterResource(ru.telvolin.vdome.resident.marketplace.common.R.drawable.action_back_new),
                            contentDescription = null,
                            tint = DesignSystemTheme.colors.iconsPrimary,
                        )
                    }
                    // Weight 1f gives the title all the width between the back button and the
                    // trailing spacer, so centered text sits at the bar's true middle rather than
                    // being shifted right by the icon.
                    Text(
                        stringResource(R.string.order_details),
                        Modifier.weight(1f),
                        color = DesignSystemTheme.colors.textPrimary,
                        style = DesignSystemTheme.typography.p1.bold,
                        textAlign = TextAlign.Center,
                    )
                    // Balances the leading IconButton, whose Material default size is 48 dp, so
                    // both sides of the title take equal width.
                    Spacer(Modifier.width(48.dp))
                }
            },
            backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
        ) {
            // Only Order and Error draw anything, and any other UiState subtype leaves the
            // Scaffold body blank under the top bar.
            when (state) {
                is UiState.Order -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        // Weight 1f lets the list take all height left after the button, so the
                        // list scrolls while the button stays fixed at the bottom.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            contentPadding = PaddingValues(20.dp)
                        ) {
                            // Header and sum share one lazy item, so they always appear and scroll
                            // together as a single block.
                            item {
                                Text(
                                    state.header,
                                    color = DesignSystemTheme.colors.textSecondary,
                                    style = DesignSystemTheme.typography.p3.regular,
                                )
                                Text(
                                    text = state.sum,
                                    modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
                                    color = DesignSystemTheme.colors.textPrimary,
                                    style = DesignSystemTheme.typography.h2.medium,
                                )
                            }
                            // Each row is looked up by index. With an empty item list no rows are
                            // drawn and the separator follows the sum directly.
                            items(state.items.size) { index ->
                                ItemView(state.items[index], onItemClick)
                            }
                            // The separator and the contact fields form the last lazy item, so
                            // they always come after every item row.
                            item {
                                Column() {
                                    Spacer(
                                        Modifier
                                            .height(1.dp)
                                            .fillMaxWidth()
                                            .background(DesignSystemTheme.colors.backgroundStroke).padding(bottom = 2.dp)
                                    )
                                    val strPhone = stringResource(R.string.phone)
                                    // The raw phone from state passes through PhoneFormatter
                                    // before display, and the formatting rules live in that
                                    // helper.
                                    InfoField(strPhone, PhoneFormatter.formatPhone(state.phone))
                                    InfoField(stringResource(R.string.address), state.address)
                                    // A null or empty comment drops both the label and the value,
                                    // so no empty heading appears. After this check the nullable
                                    // state.comment is smart-cast to the non-null String that
                                    // InfoField needs.
                                    if (!state.comment.isNullOrEmpty()) {
                                        InfoField(
                                            stringResource(R.string.comment),
                                            state.comment
                                        )
                                    }
                                }
                            }
                        }
                        // The button is a sibling of the LazyColumn, not a list item, so it stays
                        // visible however long the order is.
                        MtsButton(
                            text = stringResource(R.string.to_catalog),
                            onClick = onCatalogClick,
                            type = Type.Secondary,
                            height = Height.Medium,
                            modifier = Modifier
                                .padding(horizontal = 20.dp, vertical = 12.dp)
                                .fillMaxWidth(),
                        )
                    }
                }
                UiState.Error -> {
                   CommonErrorView(onRequestRetry)
                }
                else -> {}
            }
        }
    }
}

/**
 * The ColumnScope receiver limits calls to Column content. Each call adds two stacked texts: a
 * secondary-colored p3 label 14 dp below the previous content, then the p2 value right under it.
 */
@Composable
private fun ColumnScope.InfoField(label: String, value: String) {
    Text(
        text = label,
        modifier = Modifier.padding(top = 14.dp),
        color = DesignSystemTheme.colors.textSecondary,
        style = DesignSystemTheme.typography.p3.regular,
    )
    Text(
        text = value,
        color = DesignSystemTheme.colors.textPrimary,
        style = DesignSystemTheme.typography.p2.regular,
    )
}

/**
 * One line of the order holds a 44 dp thumbnail, a name and price column, and the amount at the
 * trailing edge. Only the thumbnail receives a click handler, which captures item.id so the caller
 * gets the id; the texts are not clickable.
 */
@Composable
private fun ItemView(item: UiState.Order.Item, onItemClick: (String) -> Unit) {
    Row(
        modifier = Modifier
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ImageViewWithPlaceholder(
            uri = item.image,
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(8.dp)),
            imageModifier = Modifier.size(22.dp),
            onItemClick = { onItemClick(item.id) },
        )
        // Weight 1f lets this column take all spare width, which pushes the amount Text to the end
        // of the row whatever the name length.
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
        ) {
            // A single line with ellipsis keeps a long name from wrapping, so row height stays
            // steady and the price stays directly below the name.
            Text(
                text = item.name,
                modifier = Modifier.padding(end = 16.dp),
                color = DesignSystemTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DesignSystemTheme.typography.p3.regular
            )
            Text(
                item.price,
                modifier = Modifier.padding(top = 2.dp),
                color = DesignSystemTheme.colors.textPrimary,
                style = DesignSystemTheme.typography.p3.medium
            )
        }
        Text(
            item.amount,
            color = DesignSystemTheme.colors.textPrimary,
            style = DesignSystemTheme.typography.p3.medium
        )
    }
}
