/*
 * Shows a screen for choosing favourite devices of the selected flat: a flat picker row, three
 * device-type tabs and a paged device list, all inside a modal bottom sheet that lists flats, plus
 * a dimmed progress overlay while saving. All data arrives in FavoriteAddState and every action
 * leaves through callbacks, so the composables keep no screen data of their own beyond sheet
 * animation and tab colour. Sheet visibility flows both ways: state.showFlatSheet opens or hides
 * the sheet, and a hide the user causes is reported back through onFlatSheetDismiss. Further pages
 * are requested by a trigger row at the end of the list that calls onLoadMore once it is composed.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import androidx.compose.animation.animateColorAsState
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ub.smartresident.R
import com.ub.smartresident.data.model.SelectedFlat
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.FlatSelectionContent
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

/**
 * Stateless screen entry point: the caller owns FavoriteAddState and must feed each callback's
 * result back into it. onFlatSheetDismiss is expected to set showFlatSheet to false; the first
 * effect only reruns when that flag changes, so a flag left true would not reopen the sheet. The
 * sheet's close button calls onFlatSheetDismiss directly and does not hide the sheet itself.
 * onLoadMore defaults to a no-op, which leaves the list on its current items.
 */
@Composable
fun FavoriteAddContent(
    state: FavoriteAddState,
    onFlatClick: () -> Unit,
    onTabSelected: (String) -> Unit,
    onFlatSelected: (String) -> Unit,
    onFlatSheetDismiss: () -> Unit,
    onToggleFavorite: (String) -> Unit,
    onLoadMore: () -> Unit = {}
) {
    // Управление модальной шторкой выбора квартиры
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Синхронизация состояния шторки с состоянием просмотра модели
    LaunchedEffect(state.showFlatSheet) {
        // show() and hide() are suspending animations run in the effect's coroutine; if the flag
        // flips mid-animation, the effect is cancelled and restarted with the new value.
        if (state.showFlatSheet) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // Уведомление модели об закрытии шторки
    LaunchedEffect(sheetState.isVisible) {
        // The flag check separates a user swipe or scrim tap from a hide the model asked for. When
        // the model clears showFlatSheet first, the sheet hides with the flag already false and no
        // callback fires. When the user hides it, the flag is still true, so the model is told to
        // clear it.
        if (!sheetState.isVisible && state.showFlatSheet) {
            onFlatSheetDismiss()
        }
    }

    // Модальная шторка с выбором квартиры
    ModalBottomSheetLayout(
        sheetContent = {
            FlatSelectionContent(
                flats = state.allFlats,
                currentFlat = state.selectedFlat,
                onFlatSelected = { partId -> onFlatSelected(partId) },
                onCloseClick = onFlatSheetDismiss
            )
        },
        sheetState = sheetState,
        sheetShape = DashboardShapes.sheetShape,
        sheetBackgroundColor = DashboardColors.SheetBackground
    ) {
        // The saving overlay below is emitted after this Column in the same content block, so it
        // is drawn above the selector, tabs and list.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(androidx.compose.ui.graphics.Color.Black)
        ) {
            // Селектор выбранной квартиры
            FlatSelector(
                flat = state.selectedFlat,
                onClick = onFlatClick
            )

            // Вкладки с типами устройств
            FavoriteTabsRow(
                selectedTab = state.selectedTab,
                onTabClick = onTabSelected
            )

            // Список устройств выбранного типа
            DeviceListContainer(
                state = state,
                onToggleFavorite = onToggleFavorite,
                onLoadMore = onLoadMore
            )
        }

        // Индикатор сохранения поверх всего экрана
        if (state.isSaving) {
            // Half-transparent black keeps the screen visible behind the spinner while it dims it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.5f)),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = TextWhite,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}

// Отображение выбранной квартиры с функцией смены по тапу
@Composable
private fun FlatSelector(
    flat: SelectedFlat?,
    onClick: () -> Unit
) {
    // clickable is applied before padding, so the padded area is part of the tap target as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Информация о квартире
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "Объект",
                color = LabelGray,
                fontSize = 14.sp,
                fontFamily = DashboardFonts.CompactRegular,
                lineHeight = 20.sp
            )
            // A null flat gives an empty second line instead of removing it, so the row keeps the
            // same height.
            Text(
                text = flat?.let { formatFlatAddress(it) } ?: "",
                color = TextWhite,
                fontSize = 17.sp,
                fontFamily = DashboardFonts.CompactRegular,
                lineHeight = 24.sp
            )
        }

        // Иконка выпадающего списка
        Icon(
            painter = painterResource(R.drawable.ic_arrow_dropdown),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = TextWhite
        )
    }
}

// Горизонтальный ряд вкладок для переключения типов устройств
@Composable
private fun FavoriteTabsRow(
    selectedTab: String,
    onTabClick: (String) -> Unit
) {
    // Список доступных вкладок с их ключами и названиями
    val tabs = listOf(
        "cameras" to "Камеры",
        "access_points" to "Проходы",
        "drive_points" to "Проезды"
    )

    // Each button gets weight(1f), so the three tabs share the width equally.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // These keys must match the strings checked in DeviceListContainer; for example
        // selectedTab "access_points" highlights the second button. A selectedTab outside the
        // three keys leaves no button highlighted.
        tabs.forEach { (tabKey, tabLabel) ->
            FavoriteTabButton(
                text = tabLabel,
                isSelected = tabKey == selectedTab,
                onClick = { onTabClick(tabKey) },
                modifier = Modifier.weight(1f)
            )
        }
    }
}

// Кнопка-таб с анимированным цветом фона
@Composable
private fun FavoriteTabButton(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background animates between the two colours on selection change, while the text colour
    // switches at once.
    val backgroundColor by animateColorAsState(
        targetValue = if (isSelected) TabActiveBg else TabInactiveBg,
        label = "tabBg"
    )
    val textColor = if (isSelected) TabActiveText else TextWhite

    // clip comes before background so the fill is rounded, and clickable comes before padding so
    // the padding can be tapped too.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .noRippleClickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontFamily = DashboardFonts.CompactMedium,
            lineHeight = 20.sp
        )
    }
}

// Контейнер списка устройств с пагинацией (автозагрузка при скролле)
@Composable
private fun DeviceListContainer(
    state: FavoriteAddState,
    onToggleFavorite: (String) -> Unit,
    onLoadMore: () -> Unit
) {
    // Проверка состояния пагинации для текущего типа
    val hasMore = when (state.selectedTab) {
        "cameras" -> state.cameras.hasMore
        "access_points" -> state.accessPoints.hasMore
        "drive_points" -> state.drivePoints.hasMore
        else -> false
    }
    // Like hasMore, these values come only from the pager of the selected tab, so switching tabs
    // switches which paging state drives the trigger and spinner below.
    val isLoadingMore = when (state.selectedTab) {
        "cameras" -> state.cameras.isLoadingMore
        "access_points" -> state.accessPoints.isLoadingMore
        "drive_points" -> state.drivePoints.isLoadingMore
        else -> false
    }
    val currentItemsSize = when (state.selectedTab) {
        "cameras" -> state.cameras.allItems.size
        "access_points" -> state.accessPoints.allItems.size
        "drive_points" -> state.drivePoints.allItems.size
        else -> 0
    }

    // Bottom padding is applied before clip and background, so the 48 dp gap stays outside the
    // rounded cell fill and shows the black parent.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 48.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(CellBg)
    ) {
        // Item keys come from the ids, which must be unique within a list, because LazyColumn
        // rejects duplicate keys. A tab value outside these three renders no rows. The row classes are
        // called from a lambda: compiled, a class that implements a composable function type has no
        // invoke that the list can call.
        when (state.selectedTab) {
            "cameras" -> items(
                count = state.cameras.allItems.size,
                key = { state.cameras.allItems[it].id },
                itemContent = { DeviceListCameraContent(state.cameras.allItems, state, onToggleFavorite)(this, it) }
            )
            "access_points" -> items(
                count = state.accessPoints.allItems.size,
                key = { state.accessPoints.allItems[it].id },
                itemContent = { DeviceListAccessPointContent(state.accessPoints.allItems, state, onToggleFavorite)(this, it) }
            )
            "drive_points" -> items(
                count = state.drivePoints.allItems.size,
                key = { state.drivePoints.allItems[it].id },
                itemContent = { DeviceListDrivePointContent(state.drivePoints.allItems, state, onToggleFavorite)(this, it) }
            )
        }
        // Триггер загрузки следующей страницы
        if (hasMore && !isLoadingMore && currentItemsSize > 0) {
            // A lazy list composes this item only when it is reached by scrolling, so onLoadMore
            // fires when the user nears the end. Example: 20 camera items with hasMore true;
            // scrolling to the end composes the trigger and calls onLoadMore; isLoadingMore
            // turning true removes the trigger and shows the spinner, so no second call happens.
            // After a page arrives with 40 items, the trigger returns at the new end and fires
            // only when scrolled to again.
            item(key = "loadMoreTrigger") {
                // Keying on tab and item count restarts the call when either changes while the
                // trigger is composed; with zero items the trigger is never emitted, so an empty
                // list never asks for more.
                LaunchedEffect(state.selectedTab, currentItemsSize) {
                    onLoadMore()
                }
            }
        }
        // Индикатор загрузки дополнительной страницы
        if (isLoadingMore) {
            // Uses its own key, separate from the trigger, so the two rows can swap without key
            // clashes.
            item(key = "loadingMore") {
                LoadingMoreIndicator()
            }
        }
    }
}

// Цвета элементов экрана
private val LabelGray = Color(0xFF969FA8)
/**
 * These colours are private to this file and shared by every composable here, including the saving
 * overlay above.
 */
private val TextWhite = Color(0xFFFAFAFA)
private val TabInactiveBg = Color(0x597F8C99)
private val TabActiveBg = Color(0xFFFFFFFF)
private val TabActiveText = Color(0xFF1D2023)
private val CellBg = Color(0xFF1D2023)
private val PlaceholderFill = Color(0xFF626C77)

// Универсальная ячейка устройства с кнопкой избранного
@Composable
internal fun FavoriteDeviceCell(
    label: String,
    caption: String,
    previewUrl: String?,
    deviceIconRes: Int,
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit
) {
    // The context is read during composition because ImageRequest.Builder needs it inside the
    // remember block below.
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        // Кнопка добавления/удаления из избранного
        val favIconRes = if (isFavorite) R.drawable.ic_remove_fw else R.drawable.ic_add_fv
        // The icon is picked from isFavorite and the cell stores no state, so tapping only calls
        // onFavoriteClick and the icon changes once the caller passes a new isFavorite.
        // Unspecified tint draws the drawable in its own colours.
        Icon(
            painter = painterResource(favIconRes),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .noRippleClickable(onClick = onFavoriteClick),
            tint = androidx.compose.ui.graphics.Color.Unspecified
        )

        // Превью устройства поверх его иконки
        Box(
            modifier = Modifier
                .size(52.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(PlaceholderFill),
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            // The device icon is drawn first and the preview over it in the same box, so the icon
            // stays visible underneath until the image paints.
            Icon(
                painter = painterResource(deviceIconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = TextWhite
            )

            // Превью, если есть ссылка
            if (!previewUrl.isNullOrBlank()) {
                // A null or blank URL skips the image, leaving only the icon on the placeholder
                // fill.
                AsyncImage(
                    model = remember(previewUrl) {
                        // remember keyed on previewUrl builds one request per URL, so
                        // recomposition reuses it and only a new URL rebuilds it; Crop fills the
                        // whole 52 dp box.
                        ImageRequest.Builder(context)
                            .data(previewUrl)
                            .crossfade(true)
                            .build()
                    },
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = androidx.compose.ui.layout.ContentScale.Crop
                )
            }
        }

        // Название и подпись устройства
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = TextWhite,
                fontSize = 17.sp,
                fontFamily = DashboardFonts.CompactRegular,
                lineHeight = 24.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // An empty caption omits the second line, so the label alone is centred vertically in
            // the row.
            if (caption.isNotEmpty()) {
                Text(
                    text = caption,
                    color = LabelGray,
                    fontSize = 14.sp,
                    fontFamily = DashboardFonts.CompactRegular,
                    lineHeight = 20.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

// Формирование короткого адреса квартиры для отображения
private fun formatFlatAddress(selectedFlat: SelectedFlat): String {
    // Only the building's short address is shown; no other field of the flat is used.
    return selectedFlat.building.address.shortAddress
}

// Индикатор загрузки следующей страницы внизу списка
@Composable
private fun LoadingMoreIndicator() {
    // The vertical padding gives the 24 dp spinner room at the end of the list.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = TextWhite,
            strokeWidth = 2.dp
        )
    }
}
