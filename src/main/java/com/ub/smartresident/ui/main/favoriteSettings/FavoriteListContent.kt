/*
 * Renders the editable favorites list from a FavoriteAddState and reports every user action back
 * through callbacks, never changing the state itself. The body is one of three views: a spinner
 * while the first load has nothing to show, an empty-state message, or a reorderable list. All
 * three sit inside a pull-to-refresh container whose indicator follows isLoadingFavorites.
 * Long-pressing a row starts a drag that reports index pairs to onMoveItemLocal and calls
 * onDragEnd when the drag stops, so the caller can reorder locally first and persist afterwards. A
 * save-error flag raises a snackbar, and isSaving dims the whole screen with a spinner.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

private val LabelGray = Color(0xFF969FA8) // Цвет сабтайтла
private val TextWhite = Color(0xFFFAFAFA) // Цвет заголовка
private val CellBg = Color(0xFF1D2023) // Цвет фона ряда
/**
 * Fill of the 52 dp preview square; it is what shows behind the type icon when an item has no
 * preview image.
 */
private val PlaceholderFill = Color(0xFF626C77)
private val ErrorRed = Color(0xFFFF0032) // Цвет ошибки


/**
 * Opted in because the pull-refresh state and indicator come from the experimental Material
 * pullrefresh API. The rows shown are exactly state.favoriteItems, so moves and removals appear
 * only after the caller supplies a new state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoriteListContent(
    state: FavoriteAddState,
    onMoveItemLocal: (fromIndex: Int, toIndex: Int) -> Unit,
    onDragEnd: () -> Unit,
    onRemoveItem: (String) -> Unit,
    onRefresh: () -> Unit,
) {
    // Used by the drag handle to give a long-press vibration when a drag starts.
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current // Context для Coil
    // Remembered so the same host survives recomposition; the error effect below and the
    // SnackbarHost at the bottom must share this instance.
    val snackbarHostState = remember { SnackbarHostState() }

    // Показ ошибки сохранения
    LaunchedEffect(state.isSaveError) {
        // The effect restarts only when isSaveError changes, so a flag that stays true shows the
        // message once; it has to go false and then true again to show it again. showSnackbar
        // suspends until the snackbar is dismissed or times out, and if the flag flips meanwhile
        // the coroutine is cancelled and the snackbar goes with it.
        if (state.isSaveError) {
            snackbarHostState.showSnackbar(
                message = "Ошибка сохранения.",
                duration = SnackbarDuration.Long
            )
        }
    }

    // refreshing is driven only by isLoadingFavorites, so the indicator spins for any load,
    // including one not started by a pull; onRefresh fires only when the user releases past the
    // pull threshold.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isLoadingFavorites,
        onRefresh = onRefresh
    )

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
        ) {
            // Order matters: the spinner case must come before the empty case, otherwise an
            // initial load with no items would show the empty message. When items already exist, a
            // reload keeps the list visible and only the pull indicator spins.
            when {
                state.isLoadingFavorites && state.favoriteItems.isEmpty() -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            strokeWidth = 2.dp,
                            color = TextWhite
                        )
                    }
                }

                state.favoriteItems.isEmpty() -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            "Здесь пока пусто",
                            color = TextWhite,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.W500,
                        )
                    }
                }

                else -> {
                    // Created inside this branch, so the scroll position is kept only while the
                    // list branch stays in composition; switching to the empty or spinner view and
                    // back starts again at the top.
                    val lazyListState = rememberLazyListState()
                    // from.index and to.index are positions in the LazyColumn, and since it holds
                    // nothing but favoriteItems they equal list indices. For example, dragging the
                    // row at index 2 past the one at index 1 reports (2, 1). The dragged row only
                    // moves on screen once the caller reorders favoriteItems in response.
                    val reorderableState =
                        rememberReorderableLazyListState(lazyListState) { from, to ->
                            onMoveItemLocal(from.index, to.index)
                        }


                    // Padding comes before clip and background, so the 48 dp bottom gap stays
                    // outside the rounded dark card.
                    LazyColumn(
                        state = lazyListState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 48.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(CellBg)
                    ) {
                        // item.id is both the LazyColumn key and the ReorderableItem key; the two
                        // must match for the drag to track the right row, and ids must be unique
                        // because LazyColumn rejects duplicate keys. Each row is its own drag
                        // handle: a long press anywhere on it vibrates and starts a drag, the row
                        // drops to 80% alpha while dragged, and onDragEnd fires when the drag
                        // stops. The delete icon reacts to a plain tap with onRemoveItem(item.id).
                        items(
                            state.favoriteItems,
                            key = { item -> item.id }
                        ) { item ->
                            ReorderableItem(
                                reorderableState,
                                key = item.id
                            ) { isDragging ->
                                // Layout ряда
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .graphicsLayer { alpha = if (isDragging) 0.8f else 1f }
                                        .background(CellBg)
                                        .longPressDraggableHandle(
                                            onDragStarted = {
                                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                            },
                                            onDragStopped = {
                                                onDragEnd()
                                            }
                                        )
                                        // Отступы как в слоте
                                        .padding(horizontal = 10.dp, vertical = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(12.dp) // gap
                                ) {
                                    // 1. Кнопка удаления (Slot Button)
                                    Icon(
                                        painter = painterResource(R.drawable.ic_remove_fw),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(24.dp)
                                            .noRippleClickable { onRemoveItem(item.id) },
                                        tint = Color.Unspecified
                                    )

                                    // 2. Превью (Slot Main)
                                    Box(
                                        modifier = Modifier
                                            .size(52.dp)
                                            .clip(RoundedCornerShape(16.dp))
                                            .background(PlaceholderFill),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // Иконка (видна всегда в центре)
                                        val iconRes = when {
                                            // Camera is checked first, so an item flagged as both
                                            // a camera and a point gets the camera icon.
                                            item.isCamera -> R.drawable.ic_camera
                                            item.isDrivePoint -> R.drawable.ic_access_point // Прорисовать
                                            else -> R.drawable.ic_access_point
                                        }

                                        // Drawn before the image, so the image covers it when
                                        // present; with no URL, this icon on the placeholder fill
                                        // is all the user sees.
                                        Icon(
                                            painter = painterResource(id = iconRes),
                                            contentDescription = null,
                                            modifier = Modifier.size(32.dp),
                                            tint = TextWhite
                                        )

                                        // Картинка (поверх иконки)
                                        if (!item.previewUrl.isNullOrBlank()) {
                                            // Null or blank URLs skip the image entirely rather
                                            // than issuing a request. The image fills the 52 dp
                                            // square and is cropped to it, and the parent box's
                                            // rounded clip rounds the photo as well.
                                            AsyncImage(
                                                model = remember(item.previewUrl) {
                                                    // Keyed on previewUrl, so the request is built once
                                                    // per URL rather than on every recomposition, and
                                                    // rebuilt when the item's URL changes; crossfade
                                                    // fades the loaded image in over the icon.
                                                    ImageRequest.Builder(context)
                                                        .data(item.previewUrl)
                                                        .crossfade(true)
                                                        .build()
                                                },
                                                contentDescription = null,
                                                modifier = Modifier.fillMaxSize(), // Заполняет квадрат превью
                                                contentScale = ContentScale.Crop
                                            )
                                        }
                                    }

                                    // 3. Тексты (Slot Text Container)
                                    Column(
                                        modifier = Modifier.weight(1f), // Занимает все доступное место
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // Заголовок
                                        val titleText = item.name.ifEmpty {
                                            // ifEmpty checks only for an empty string, so a name
                                            // made of spaces is shown as is rather than replaced.
                                            // The fallback labels check camera, then access point,
                                            // then drive point. For example, an unnamed item with
                                            // both isAccessPoint and isDrivePoint set gets the
                                            // access-point label.
                                            when {
                                                item.isCamera -> "Камера"
                                                item.isAccessPoint -> "Проход"
                                                item.isDrivePoint -> "Проезд"
                                                else -> "Устройство"
                                            }
                                        }

                                        // Two lines at most, then an ellipsis. The weighted Column
                                        // gets the width left after the fixed icons (24 + 52 + 24
                                        // dp), three 12 dp gaps and 20 dp of row padding, 156 dp
                                        // in all. On a 360 dp wide list the text therefore has 204
                                        // dp.
                                        Text(
                                            text = titleText,
                                            color = TextWhite,
                                            fontFamily = DashboardFonts.CompactRegular,
                                            fontSize = 17.sp,
                                            lineHeight = 24.sp,
                                            maxLines = 2,
                                            overflow = TextOverflow.Ellipsis
                                        )

                                        // Адрес (сабтайтл)
                                        if (item.address.isNotEmpty()) {
                                            // Shown only when non-empty, so an item without an
                                            // address gets a title-only text block that stays
                                            // vertically centred in the row.
                                            Text(
                                                text = item.address,
                                                color = LabelGray,
                                                fontFamily = DashboardFonts.CompactRegular,
                                                fontSize = 14.sp,
                                                lineHeight = 20.sp,
                                                maxLines = 2,
                                                overflow = TextOverflow.Ellipsis
                                            )
                                        }
                                    }

                                    // The trailing icon has no click handler of its own; dragging
                                    // starts from the long press on the whole row.
                                    Icon(
                                        painter = painterResource(R.drawable.ic_fv_new),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        tint = LabelGray
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Placed after the when block inside the pull-refresh Box, so it draws above whichever
            // body is shown, including the empty and spinner views.
            PullRefreshIndicator(
                refreshing = state.isLoadingFavorites,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }

        // Outside the pull-refresh Box, so it stays at the bottom of the screen whatever the list
        // state; the 16 dp padding keeps it off the edges.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            snackbar = { data -> Snackbar(snackbarData = data) }
        )

        // LOADING OVERLAY (Сохранение)
        if (state.isSaving) {
            // The last child of the outer Box, so it draws above the list, the pull indicator and
            // the snackbar. It follows isSaving independently of isLoadingFavorites, so both
            // spinners can appear at once.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    strokeWidth = 2.dp,
                    color = TextWhite
                )
            }
        }
    }
}
