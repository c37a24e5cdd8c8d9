/*
 * Renders a screen for cutting a clip from a camera archive: a preview image, a timeline, start
 * and end time fields, a create button and a list of created clips with download actions.
 * DownloadClipScreen reads its data from the view model's state and sends seek, time edits, clip
 * creation and downloads back as view-model calls; only the timeline scale is held locally. Each
 * time field opens a dialog with three wheel columns that report the centred number as the user
 * scrolls. On confirm, the chosen hour, minute and second are merged into the original date and
 * passed back as epoch milliseconds.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.ArchiveTimeClip
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable
import com.ub.smartresident.ui.main.new_design_compose.download_clip.components.ClipCard
import kotlin.math.abs
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.orbitmvi.orbit.compose.collectAsState

/**
 * Palette for every composable in this file, written as ARGB hex. The dialog gradients below fade
 * into SurfaceDark so that they blend with the dialog's Surface.
 */
private val BackgroundBlack = Color(0xFF000000)
private val SurfaceDark = Color(0xFF1D2023)
private val TextPrimaryWhite = Color(0xFFFAFAFA)
private val TextSecondaryGray = Color(0xFF969FA8)
private val AccentRed = Color(0xFFFF0032)
private val ControlButtonBg = Color(0x597F8C99)
private val PlayerPlaceholder = Color(0xFF2A2D31)
private val InputBg = Color(0x40626C77)
private val InputBorderColor = Color(0x597F8C99)

/**
 * Shows a label above a rounded field with the time of timeMillis in the device's default zone,
 * and opens a picker dialog on tap. The field shows the timeMillis it is given, not the value
 * picked, so a change appears only after the caller feeds the new value back through timeMillis.
 */
@Composable
private fun TimePickerButton(
    label: String,
    timeMillis: Long,
    onTimeChange: (Long) -> Unit,
    modifier: Modifier = Modifier
) {
    // Local to this button, so each of the two buttons on the screen opens its own dialog
    // independently.
    var showPicker by remember { mutableStateOf(false) }
    // Keyed on timeMillis so the text is rebuilt only when the time changes. Each field is
    // zero-padded to two digits, so a local time of 9:05:07 reads "09:05:07".
    val timeText = remember(timeMillis) {
        val time = LocalDateTime(timeMillis, DateTimeZone.getDefault())
        "${time.hourOfDay.toString().padStart(2, '0')}:${time.minuteOfHour.toString().padStart(2, '0')}:${time.secondOfMinute.toString().padStart(2, '0')}"
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            color = TextSecondaryGray,
            fontSize = 14.sp,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(InputBg)
                .border(1.dp, InputBorderColor, RoundedCornerShape(16.dp))
                .noRippleClickable { showPicker = true },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = timeText,
                color = TextPrimaryWhite,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    // The dialog stays in composition only while showPicker is true, so each opening builds a
    // fresh TimePickerContent seeded from the current timeMillis.
    if (showPicker) {
        Dialog(onDismissRequest = { showPicker = false }) {
            Surface(
                shape = RoundedCornerShape(20.dp),
                color = SurfaceDark
            ) {
                // On confirm the new value is reported first and the dialog is then closed. A back
                // press, an outside tap or Cancel only closes the dialog and reports nothing.
                TimePickerContent(
                    initialMillis = timeMillis,
                    onConfirm = { newMillis ->
                        onTimeChange(newMillis)
                        showPicker = false
                    },
                    onDismiss = { showPicker = false }
                )
            }
        }
    }
}

/**
 * Holds the three wheel selections and, on OK, turns them back into epoch milliseconds in the same
 * zone that was used to split initialMillis.
 */
@Composable
private fun TimePickerContent(
    initialMillis: Long,
    onConfirm: (Long) -> Unit,
    onDismiss: () -> Unit
) {
    // The same zone value splits initialMillis here and rebuilds the result on OK, so the round
    // trip keeps the calendar date unchanged.
    val zone = DateTimeZone.getDefault()
    val time = LocalDateTime(initialMillis, zone)

    // These are remembered without a key, so they keep the user's scrolling across recompositions
    // and ignore later changes to initialMillis while the dialog is open.
    var selectedHour by remember { mutableIntStateOf(time.hourOfDay) }
    var selectedMinute by remember { mutableIntStateOf(time.minuteOfHour) }
    var selectedSecond by remember { mutableIntStateOf(time.secondOfMinute) }

    // The wheel columns treat a value's list index as the value itself, which holds only because
    // each range starts at 0 and counts up by one.
    val hours = (0..23).toList()
    val minutes = (0..59).toList()
    val seconds = (0..59).toList()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Выберите время",
            color = TextPrimaryWhite,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(bottom = 20.dp)
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Each wheel writes straight into its own selected state. Nothing changes outside this
            // dialog until OK is pressed.
            WheelPickerColumn(
                label = "Часы",
                items = hours,
                selected = selectedHour,
                onSelected = { selectedHour = it },
                modifier = Modifier.weight(1f)
            )
            WheelPickerColumn(
                label = "Минуты",
                items = minutes,
                selected = selectedMinute,
                onSelected = { selectedMinute = it },
                modifier = Modifier.weight(1f)
            )
            WheelPickerColumn(
                label = "Секунды",
                items = seconds,
                selected = selectedSecond,
                onSelected = { selectedSecond = it },
                modifier = Modifier.weight(1f)
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .background(AccentRed)
                    .noRippleClickable {
                        // Only the time of day comes from the wheels. Year, month and day come
                        // from initialMillis, and milliseconds are always 0.
                        val newTime = LocalDateTime(
                            time.year,
                            time.monthOfYear,
                            time.dayOfMonth,
                            selectedHour,
                            selectedMinute,
                            selectedSecond,
                            0
                        )
                        // The local date-time is resolved back to an instant in the same zone. For
                        // example, a date of the 3rd with wheels at 14:30:00 returns the millis
                        // for 14:30:00 on the 3rd.
                        onConfirm(newTime.toDateTime(zone).millis)
                    }
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "OK",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Cancel reports nothing to the caller. Any wheel positions chosen so far are lost
            // when the dialog leaves composition.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .background(ControlButtonBg)
                    .noRippleClickable { onDismiss() }
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Отмена",
                    color = TextPrimaryWhite,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * A snapping vertical wheel that shows three rows and reports whichever item sits nearest the
 * middle. Its first position comes from using selected as a list index, so items must hold the
 * values 0, 1, 2, … in order. The highlighted row is the one equal to the selected parameter, so
 * the highlight moves only after the parent stores the value sent through onSelected.
 */
@Composable
private fun WheelPickerColumn(
    label: String,
    items: List<Int>,
    selected: Int,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val itemHeight = 48.dp
    val visibleCount = 3
    // The viewport is three rows tall, 48 dp × 3 = 144 dp, so one row can sit centred with a
    // neighbour above and below.
    val viewHeight = itemHeight * visibleCount
    val overlayHeight = 40.dp

    // The initial index is used only when the state is first created. The effect below repeats the
    // same scroll once the list is laid out.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = selected
    )
    // Snapping makes a fling stop with an item aligned rather than part way between two rows.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)

    // Keyed on Unit, so this runs once per time the wheel enters composition and never follows
    // later changes to selected.
    LaunchedEffect(Unit) {
        listState.scrollToItem(index = selected)
    }

    // derivedStateOf recomputes on every scroll frame, but it notifies readers only when the
    // chosen value actually changes. The result is null while no items are visible, or if the
    // index is outside items.
    val centeredValue by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val center = (layoutInfo.viewportEndOffset / 2)
            // The item whose midpoint is nearest half of viewportEndOffset wins. When two items
            // are equally near, minByOrNull keeps the first visible one.
            layoutInfo.visibleItemsInfo
                .minByOrNull { abs((it.offset + it.size / 2) - center) }
                ?.let { items.getOrNull(it.index) }
        }
    }

    // Runs once for each distinct centred value, including the first one after the initial scroll.
    // That first value normally equals selected, so reporting it again changes nothing.
    LaunchedEffect(centeredValue) {
        centeredValue?.let { onSelected(it) }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            color = TextSecondaryGray,
            fontSize = 12.sp,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(viewHeight),
            contentAlignment = Alignment.TopCenter
        ) {
            // The vertical content padding of one row lets the first and last items scroll into
            // the middle slot. Without it, 00 and the largest value could never be centred and
            // chosen.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(vertical = itemHeight),
                flingBehavior = flingBehavior
            ) {
                // All items are built lazily by index. This works for these short lists of 24 or
                // 60 entries.
                items(items.size) { index ->
                    val intValue = items[index]
                    val isSelected = intValue == selected
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(itemHeight),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = intValue.toString().padStart(2, '0'),
                            color = if (isSelected) TextPrimaryWhite else TextSecondaryGray,
                            fontSize = if (isSelected) 22.sp else 16.sp,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // Градиент сверху и снизу
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .height(overlayHeight)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                SurfaceDark,
                                Color.Transparent
                            )
                        )
                    )
            )
            // This gradient and the top one are declared after the list inside the Box, so they
            // draw over it and fade the outer rows into the dialog background.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(overlayHeight)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                SurfaceDark
                            )
                        )
                    )
            )
        }
    }
}

/**
 * The public entry composable. It starts the view model with the given timestamp, token and
 * archive clips, then draws everything from the collected state. The export overlay is the last
 * child of the root Box, so it covers the header and the scrolling content.
 */
@Composable
fun DownloadClipScreen(
    viewModel: DownloadClipViewModel,
    timeStamp: Long,
    token: String,
    timeClips: List<ArchiveTimeClip>,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each new state emitted by the view model recomposes the screen.
    val state by viewModel.collectAsState()

    // All three values are keys, so init runs again whenever any of them changes. A list with the
    // same contents counts as unchanged because lists compare by equality.
    LaunchedEffect(timeStamp, token, timeClips) {
        viewModel.init(timeStamp, token, timeClips)
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundBlack),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(BackgroundBlack)
                    .padding(horizontal = 20.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 32 dp back button is balanced by the 32 dp Spacer at the end of the row, so
                // the weighted title stays centred across the screen.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .noRippleClickable { onBackClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_left),
                        contentDescription = "Назад",
                        modifier = Modifier.size(24.dp),
                        tint = TextPrimaryWhite
                    )
                }
                Text(
                    text = "Экспорт видео",
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    color = TextPrimaryWhite,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.size(32.dp))
            }
            // weight(1f) gives this column the height left below the header, so only the content
            // scrolls while the header stays fixed.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start
            ) {
                // Картинка сегмента (вверху)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp)
                        .background(PlayerPlaceholder),
                    contentAlignment = Alignment.Center
                ) {
                    // A bitmap takes priority. The empty-camera icon is shown only when there is
                    // no bitmap and nothing is loading, and the loading veil below is drawn over
                    // whichever of these is present.
                    state.previewBitmap?.let { bitmap ->
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } ?: run {
                        if (!state.isLoadingPreview) {
                            Image(
                                painter = painterResource(R.drawable.ic_camera_empty),
                                contentDescription = null,
                                modifier = Modifier.size(48.dp)
                            )
                        }
                    }
                    if (state.isLoadingPreview) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Black.copy(alpha = 0.4f)),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(40.dp),
                                color = AccentRed,
                                strokeWidth = 3.dp
                            )
                        }
                    }
                }
                // The timeline scale lives only in this composition, not in the view model. It
                // starts at 60 and returns to 60 whenever the screen is recreated.
                var scaleMinutes by remember { mutableIntStateOf(60) }
                // Таймлайн внизу картинки
                DownloadClipTimeline(
                    state.timeStamp,
                    state.timeClips,
                    { viewModel.onTimelineSeek(it) },
                    state.clipStartOffsetSec,
                    state.clipEndOffsetSec,
                    scaleMinutes,
                    { scaleMinutes = it },
                    modifier = Modifier.fillMaxWidth()
                )
                // Форма с полями (задний фон)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(SurfaceDark)
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Поля Начало и Конец
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The start is derived, not stored: timeStamp minus half the clip length.
                        // With clipHalfDurationSec = 300 it shows 5 minutes before timeStamp. The
                        // L suffix makes the product a Long before it is added to the timestamp.
                        TimePickerButton(
                            label = "Начало",
                            timeMillis = state.timeStamp - state.clipHalfDurationSec * 1000L,
                            onTimeChange = { newTimeMillis -> viewModel.onClipStartTimeChange(newTimeMillis) },
                            modifier = Modifier.weight(1f)
                        )
                        // The end mirrors the start around timeStamp, so the field pair always
                        // shows a window centred on state.timeStamp, 10 minutes wide in the
                        // 300-second example. A pick only goes to the view model, and the fields
                        // move when its state comes back.
                        TimePickerButton(
                            label = "Конец",
                            timeMillis = state.timeStamp + state.clipHalfDurationSec * 1000L,
                            onTimeChange = { newTimeMillis -> viewModel.onClipEndTimeChange(newTimeMillis) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    // Текст
                    Text(
                        text = "Выберите фрагмент до 30 минут и создайте клип. Скачивание станет доступно после завершения",
                        color = TextSecondaryGray,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        modifier = Modifier.padding(vertical = 8.dp)
                    )
                    // While an export runs, the button is drawn at half alpha and the guard on the
                    // click ignores taps, so a second export cannot start from this button.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(if (!state.isExporting) AccentRed else AccentRed.copy(alpha = 0.5f))
                            .noRippleClickable {
                                if (!state.isExporting) viewModel.onCreateClipClick()
                            }
                            .padding(vertical = 10.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_dwn_new),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                        Text(
                            text = "создать клип".uppercase(),
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = DashboardFonts.WideMedium,
                            textAlign = TextAlign.Center,
                            lineHeight = 16.sp,
                            modifier = Modifier.padding(start = 8.dp),
                            letterSpacing = 0.6.sp
                        )
                    }
                }
                // Секция Клипы (внизу скролла)
                if (state.clips.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Клипы",
                            color = TextPrimaryWhite,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier.weight(1f)
                        )
                        Text(
                            text = state.clips.size.toString(),
                            color = TextSecondaryGray,
                            fontSize = 13.sp
                        )
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A plain Column is used instead of a LazyColumn because the parent
                        // already scrolls vertically, and Compose rejects a lazy list nested
                        // inside a vertical scroll in the same direction. The preview lookup
                        // yields null for clips with no stored preview, and only the card whose
                        // exportId matches downloadingExportId is marked as downloading.
                        state.clips.forEach { clip ->
                            ClipCard(
                                clip,
                                state.clipPreviews[clip.exportId],
                                state.downloadingExportId == clip.exportId,
                                { viewModel.onDownloadClip(clip.exportId) }
                            )
                        }
                    }
                }
            }
        }
        // Оверлей при создании клипа
        if (state.isExporting) {
            // The overlay dims the whole screen while state.isExporting is true and disappears as
            // soon as the view model clears that flag.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.6f)),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = AccentRed,
                        strokeWidth = 3.dp
                    )
                    Text(
                        text = "Создание клипа...",
                        color = TextPrimaryWhite,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(top = 12.dp)
                    )
                }
            }
        }
    }
}
