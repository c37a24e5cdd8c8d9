/*
 * Draws the marketplace item detail screen from a single UiState and sends every user action back
 * through the lambda parameters. The screen keeps no item data of its own. It only remembers the
 * scaffold state, for the snackbar, and the pager position for the image gallery. The top bar is
 * always shown. The body depends on the state variant: nothing for Idle or Loading, a not-found or
 * error view, or the full item form. The item form ends in a fixed bottom bar where the shopper
 * adds the item or changes its quantity. The snackbar is driven by a copy timestamp in the state
 * rather than by a direct call, so it appears only after the caller has reflected the copy in a
 * new state.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.design.compose.colors.palette.greyscale100
import ru.telvolin.design.compose.colors.palette.greyscale200
import ru.telvolin.vdome.resident.marketplace.catalog.item.R
import ru.telvolin.vdome.resident.marketplace.common.widget.BasketIconButton
import ru.telvolin.vdome.resident.marketplace.common.widget.CommonErrorView
import ru.telvolin.vdome.resident.marketplace.common.widget.NotificationView
import ru.telvolin.vdome.resident.marketplace.common.widget.ScrollableForm
import ru.telvolin.vdome.resident.widget.compose.button.Height
import ru.telvolin.vdome.resident.widget.compose.button.MtsButton
import ru.telvolin.vdome.resident.widget.compose.button.Type

/**
 * Stateless entry point: the caller owns the state and must send a new UiState for any change to
 * show, such as a new quantity or copy time.
 */
@Composable
internal fun ItemScreen(
    state: UiState,
    onBackClick: () -> Unit,
    onBasketClick: () -> Unit,
    onCopyIdClick: () -> Unit,
    onDecrementClick: () -> Unit,
    onIncrementClick: () -> Unit,
    onRequestRetry: () -> Unit,
    onCompositionComplete: () -> Unit = {}
) {
    // Keyed on Unit, so it fires once when the screen enters composition and not again when later
    // states arrive.
    LaunchedEffect(Unit) { onCompositionComplete() }

    // Created outside the theme and Scaffold so that the Item branch below can reach its
    // snackbarHostState.
    val scaffoldState = rememberScaffoldState()
    DesignSystemTheme {
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 6.dp),
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                    elevation = 0.dp,
                ) {
                    // Sends the back click straight to the caller and does no navigation here.
                    IconButton(
                        onClick = onBackClick,
                        content = { BackArrowIcon() }
                    )
                    // A null header shows as an empty title. weight(1f) lets the title take the
                    // free width, which keeps the basket button at the far end.
                    Text(
                        text = state.header.orEmpty(),
                        modifier = Modifier
                            .weight(1f),
                        color = DesignSystemTheme.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        style = DesignSystemTheme.typography.p1.regular,
                    )
                    // Only the Item variant carries a basket total, so every other state shows 0
                    // on the badge. For example, during Loading the badge reads 0 even if the
                    // basket already holds items.
                    BasketIconButton(
                        if (state is UiState.Item) state.totalAmountInBasket else 0,
                        onBasketClick
                    )
                }
            },
            snackbarHost = { SnackbarHost(it) },
            backgroundColor = DesignSystemTheme.colors.backgroundPrimary
        ) {
            // Idle and Loading draw nothing under the top bar, so only the Item, ItemNotFound and
            // Error cases fill the body.
            when (state) {
                is UiState.Idle -> {}
                is UiState.Loading -> {}
                is UiState.Item -> {
                    // Keyed on the timestamp value: each new copy time restarts the effect and
                    // shows the snackbar again. A recomposition with the same value does not, and
                    // a null value shows nothing.
                    if (state.lastCopyIdMillis != null) {
                        LaunchedEffect(state.lastCopyIdMillis) {
                            scaffoldState.snackbarHostState.showSnackbar(
                                message = "Скопировано в буфер"
                            )
                        }
                    }

                    // The Item content is split into a scrolling part and a bottom bar that stays
                    // in place while the details scroll.
                    ScrollableForm(
                        scrollableContent = {
                            Column(
                                modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 20.dp)
                            ) {
                                // The catalog chip appears only when a name is present. The
                                // padding before background shifts the chip, and the padding after
                                // it gives the text room inside the rounded shape.
                                if (state.catalogName != null) {
                                    Text(
                                        modifier = Modifier
                                            .padding(start = 4.dp)
                                            .background(greyscale100, RoundedCornerShape(10.dp))
                                            .padding(horizontal = 12.dp, vertical = 2.dp),
                                        text = state.catalogName,
                                        color = DesignSystemTheme.colors.textSecondary,
                                        style = DesignSystemTheme.typography.p2.medium
                                    )
                                }
                                Text(
                                    modifier = Modifier.padding(start = 4.dp, top = 10.dp),
                                    text = state.name,
                                    color = DesignSystemTheme.colors.textHeadline,
                                    style = DesignSystemTheme.typography.h2.medium
                                )

                                // Declared on ColumnScope so it can center its page indicator
                                // inside this Column.
                                ImagePagerView(
                                    images = state.images
                                )
                                // Called with the whole Item state, because both the price and the
                                // optional price comment come from it.
                                PriceView(state)

                                // IntrinsicSize.Min makes this column only as wide as its title
                                // text, so the fillMaxWidth underline below matches the title and
                                // not the screen width.
                                Column(
                                    modifier = Modifier.width(IntrinsicSize.Min)
                                ) {
                                    Text(
                                        modifier = Modifier.padding(start = 2.dp, top = 34.dp, end = 2.dp),
                                        text = stringResource(R.string.description),
                                        color = DesignSystemTheme.colors.textHeadline,
                                        style = DesignSystemTheme.typography.p1.medium,
                                    )
                                    // Underline below the section title, as wide as the title
                                    Spacer(
                                        modifier = Modifier
                                            .padding(top = 4.dp)
                                            .height(2.dp)
                                            .fillMaxWidth()
                                            .background(
                                                DesignSystemTheme.colors.controlsPrimaryActive,
                                                RoundedCornerShape(1.dp)
                                            )
                                    )
                                }
                                Text(
                                    modifier = Modifier.padding(start = 4.dp, top = 12.dp),
                                    text = state.description,
                                    color = DesignSystemTheme.colors.textPrimary,
                                    style = DesignSystemTheme.typography.p1.regular
                                )
                                // The vendor id row is left out when the id is null or empty.
                                if (!state.vendorId.isNullOrEmpty()) {
                                    Row(
                                        modifier = Modifier
                                            .padding(start = 4.dp, top = 4.dp)
                                            .fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = stringResource(R.string.item_id),
                                            color = DesignSystemTheme.colors.textTertiary,
                                            style = DesignSystemTheme.typography.p1.medium,
                                        )
                                        // weight(1f) together with one line and an ellipsis lets a
                                        // long id shrink, so the copy button stays visible at the
                                        // end of the row.
                                        Text(
                                            modifier = Modifier
                                                .padding(start = 2.dp)
                                                .weight(1f),
                                            text = state.vendorId,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            color = DesignSystemTheme.colors.textPrimary,
                                            style = DesignSystemTheme.typography.p1.regular,
                                        )
                                        // Only reports the click. Copying and setting
                                        // lastCopyIdMillis are left to the caller, and that
                                        // timestamp is what shows the snackbar above.
                                        IconButton(
                                            onClick = onCopyIdClick,
                                            content = { CopyIdIcon() }
                                        )
                                    }
                                }
                                // Blank space at the end of the scrolling content so the last line
                                // is not pressed against the bottom bar.
                                Spacer(modifier = Modifier.height(20.dp))
                            }
                        },
                        bottomBarContent = {
                            BasketItemManagementView(
                                amountInBasket = state.thisItemAmountInBasket,
                                onDecrementClick = onDecrementClick,
                                onIncrementClick = onIncrementClick
                            )
                        }
                    )
                }
                is UiState.ItemNotFound -> {
                    // Shows the fixed icon and texts from resources, with no action.
                    NotificationView(
                        icon = R.drawable.ic_item_not_found,
                        header = R.string.item_not_found_header,
                        description = R.string.item_not_found_description,
                    )
                }
                is UiState.Error -> {
                    // The error view's button calls onRequestRetry, and the caller decides what a
                    // retry does.
                    CommonErrorView(
                        onButtonClick = onRequestRetry
                    )
                }
            }
        }
    }
}

/**
 * Shows the price text exactly as the state gives it, with no formatting here. The comment line
 * below it appears only when it is not null.
 */
@Composable
private fun PriceView(item: UiState.Item) {
    Text(
        modifier = Modifier.padding(start = 4.dp, top = 24.dp),
        text = item.price,
        color = DesignSystemTheme.colors.textHeadline,
        style = DesignSystemTheme.typography.h2.medium
    )
    if (item.priceComment != null) {
        Text(
            text = item.priceComment,
            color = DesignSystemTheme.colors.textSecondary,
            style = DesignSystemTheme.typography.p2.regular
        )
    }
}

/**
 * Has two layouts chosen by amountInBasket. At 0 or below it shows one add button. Above 0 it
 * shows minus, the count and plus. The add button and the plus button both call onIncrementClick.
 * For example, at 0 a tap on add asks for an increment, and once the caller sends 1 the row
 * switches to the 1-in-basket layout.
 */
@Composable
private fun BasketItemManagementView(
    amountInBasket: Int,
    onDecrementClick: () -> Unit,
    onIncrementClick: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (amountInBasket > 0) {
            IconButton(
                onClick = onDecrementClick,
                content = { MinusIcon() }
            )
            // The count is put into a formatted string resource. weight(1f) centers it between the
            // two icon buttons.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.in_basket_count, amountInBasket),
                color = DesignSystemTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = DesignSystemTheme.typography.p2.medium,
            )
            IconButton(
                onClick = onIncrementClick,
                content = { PlusIcon() }
            )
        } else {
            // Fills the bar width when the item is not in the basket. The click is treated the
            // same as the plus button.
            MtsButton(
                text = stringResource(R.string.add_to_basket),
                onClick = onIncrementClick,
                type = Type.Primary,
                height = Height.Medium,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Shows the item's pictures in a swipeable pager, or a placeholder when there are none. Both
 * versions are 192 dp tall, so the content below sits at the same place either way.
 */
@Composable
private fun ColumnScope.ImagePagerView(
    images: List<Uri>,
) {
    // The pager state is created only in this branch, so switching between an empty and a
    // non-empty list starts a new pager state.
    if (images.isNotEmpty()) {
        val pagerState = rememberPagerState()
        // There is one page per URI, loaded by Glide. ContentScale.Fit shows each whole picture
        // inside the 192 dp box, without cropping.
        HorizontalPager(
            modifier = Modifier
                .padding(start = 4.dp, top = 16.dp)
                .fillMaxWidth()
                .height(192.dp),
            count = images.size,
            state = pagerState,
        ) { page ->
            GlideImage(
                imageModel = images[page],
                imageOptions = ImageOptions(
                    contentScale = ContentScale.Fit,
                ),
                modifier = Modifier.fillMaxSize()
            )
        }
        // Dots appear only for two or more images. A single image gets none because there is
        // nothing to swipe to. The dots share pagerState, so they follow the current page.
        if (images.size > 1) {
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp),
                activeColor = DesignSystemTheme.colors.iconsSecondary,
                inactiveColor = greyscale200,
                spacing = 12.dp,
            )
        }
    } else {
        // Placeholder with the same padding and height as the pager, centered on the secondary
        // background.
        Box(
            modifier = Modifier
                .padding(start = 4.dp, top = 16.dp)
                .background(color = DesignSystemTheme.colors.backgroundSecondary)
                .fillMaxWidth()
                .height(192.dp),
            contentAlignment = Alignment.Center
        ) {
            // The logo is only decoration, so it has no content description for accessibility
            // services.
            Image(
                modifier = Modifier.size(80.dp),
                painter = painterResource(R.drawable.ic_vdome_white),
                contentDescription = null,
            )
        }
    }
}
