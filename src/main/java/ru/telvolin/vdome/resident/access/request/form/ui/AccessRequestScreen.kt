/*
 * Renders the vehicle access request form from a UiState value and reports every user action
 * through callbacks. The only state kept locally is the range being picked in the calendar.
 * VehicleAccessRequestScreen switches on the state: Idle shows Form, Loading shows a progress
 * view, Error shows a retry view, and Complete fires onComplete once. The date picker sits in a
 * modal bottom sheet whose visibility follows the Idle state's isDateBeingSelected flag. A
 * confirmed range goes out through onDateRangeSelected, and dismissing the sheet goes out through
 * onDateRangeSelectionCancel. Text fields filter each edit before passing it up: licence numbers
 * against a per-position pattern, and phone numbers by length.
 */
package ru.telvolin.vdome.resident.access.request.form.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.Calendar
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.design.compose.option.InactiveDays
import ru.telvolin.design.compose.option.PeriodInfo
import ru.telvolin.design.compose.option.SelectionVariant
import ru.telvolin.vdome.resident.access.model.DateRange
import ru.telvolin.vdome.resident.access.request.form.R
import ru.telvolin.vdome.resident.marketplace.common.widget.CommonErrorView
import ru.telvolin.vdome.resident.marketplace.common.widget.ProgressView
import ru.telvolin.vdome.resident.marketplace.common.widget.ScrollableForm
import ru.telvolin.vdome.resident.widget.compose.button.MtsButton
import ru.telvolin.vdome.resident.widget.compose.button.Height
import ru.telvolin.vdome.resident.widget.compose.button.Type
import ru.telvolin.vdome.resident.widget.compose.switch_.Switch
import ru.telvolin.vdome.resident.access.request.form.ui.util.toLastMinuteOfTheDay

/**
 * The screen redraws only when the caller supplies a new state. The text fields are controlled by
 * that state, so if a callback does not update the state, typed text will not appear.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun VehicleAccessRequestScreen(
    state: UiState,
    onForeignNumberChange: (Boolean) -> Unit,
    onLicenseTextChange: (String) -> Unit,
    onSelfRequestChange: (Boolean) -> Unit,
    onPhoneTextChange: (String) -> Unit,
    onCommentTextChange: (String) -> Unit,
    onRequestDateRangeSelection: () -> Unit,
    onDateRangeSelected: (DateRange) -> Unit,
    onDateRangeSelectionCancel: () -> Unit,
    onSubmitAccessRequest: () -> Unit,
    onComplete: () -> Unit,
) {
    // The sheet starts hidden and skips the half-expanded stop, so it is either fully open or
    // closed.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = remember(onDateRangeSelectionCancel) {
            { sheetValue: ModalBottomSheetValue ->
                when {
                    // Any move to Hidden, such as a swipe down or a tap on the scrim, is reported
                    // as a cancel. This lets the caller drop its selecting flag when the user
                    // dismisses the picker.
                    sheetValue == ModalBottomSheetValue.Hidden -> onDateRangeSelectionCancel()
                }
                // Returning true accepts every value change. The lambda only observes and never
                // blocks dismissal.
                true
            }
        },
    )

    // Sheet background, content colour and elevation are cleared, so only the rounded card from
    // MtsModalSheetContent is visible inside the sheet.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        sheetElevation = 0.dp,
        scrimColor = DesignSystemTheme.colors.backgroundOverlay,
        sheetContent = {
            Spacer(modifier = Modifier.height(1.dp))
            when (state) {
                is UiState.Idle -> {
                    val currentSelectingDateRange = state
                    // The picker is composed only while a range is being chosen. Otherwise the
                    // sheet holds just the 1 dp spacer above it.
                    if (currentSelectingDateRange.dateRange.isDateBeingSelected) {
                        MtsModalSheetContent {
                            // DateRangePicker remembers its range only once. Leaving and
                            // re-entering selection therefore composes a fresh picker seeded from
                            // the current selection.
                            DateRangePicker(
                                selection = currentSelectingDateRange.dateRange.selection,
                                boundaries = currentSelectingDateRange.dateRange.boundaries,
                                onSelectionChange = onDateRangeSelected,
                                onCancel = onDateRangeSelectionCancel
                            )
                        }
                    }
                    // Keyed on the flag, so the effect restarts each time the flag flips. True
                    // animates the sheet open and false animates it closed. A restart cancels an
                    // animation still running from the previous key.
                    LaunchedEffect(key1 = currentSelectingDateRange.dateRange.isDateBeingSelected) {
                        when {
                            state is UiState.Idle -> {
                                when {
                                    state.dateRange.isDateBeingSelected -> sheetState.show()
                                    else -> sheetState.hide()
                                }
                            }
                        }
                    }
                }
                else -> LaunchedEffect(key1 = null) {
                    // Leaving Idle for Loading, Error or Complete closes any open sheet. The null
                    // key means this runs once each time that branch enters composition.
                    sheetState.hide()
                }
            }
        },
        content = {
            when (state) {
                is UiState.Idle -> Form(
                    state = state,
                    onForeignLicenseChange = onForeignNumberChange,
                    onLicenseTextChange = onLicenseTextChange,
                    onSelfRequestChange = onSelfRequestChange,
                    onPhoneTextChange = onPhoneTextChange,
                    onCommentTextChange = onCommentTextChange,
                    onTimeRangeClick = onRequestDateRangeSelection,
                    onSubmitAccessRequest = onSubmitAccessRequest
                )
                // The progress indicator is pinned to the top-left corner of a full-screen box.
                UiState.Loading -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                    content = { ProgressView() }
                )
                is UiState.Error -> CommonErrorView(
                    onButtonClick = { onSubmitAccessRequest() },
                )
                // Calls onComplete once when Complete first enters composition. Later
                // recompositions in the same state do not call it again.
                UiState.Complete -> LaunchedEffect(key1 = null) {
                    onComplete()
                }
            }
        }
    )

}

/**
 * Wraps the design-system Calendar in period mode. It keeps the in-progress range locally and
 * reports it only when the calendar confirms a date.
 */
@Composable
fun DateRangePicker(
    selection : DateRange,
    boundaries : DateRange,
    onSelectionChange: (DateRange) -> Unit,
    onCancel: () -> Unit
) {
    // remember has no key, so selection is copied only on first composition. Later changes to
    // selection are ignored while this picker stays composed.
    var selectedRange by remember { mutableStateOf(DateRange(selection.fromMillis, selection.toMillis)) }

    // Days outside boundaries cannot be picked. The shown start and end come from selectedRange,
    // which the two choose callbacks update separately: picking a start leaves the end as it was,
    // and the reverse.
    Calendar(
        inactiveDays = InactiveDays.NO,
        minAvailableDate = boundaries.fromMillis,
        maxAvailableDate = boundaries.toMillis,
        variant = SelectionVariant.PERIOD,
        periodInfo = PeriodInfo.START_AND_END,
        fromTime = selectedRange.fromMillis,
        toTime = selectedRange.toMillis,
        onChooseDate = { fromMillis -> selectedRange = selectedRange.copy(fromMillis = fromMillis) },
        onChooseFinishDate = { toMillis -> selectedRange = selectedRange.copy(toMillis = toMillis) },
        onDateSelected = {
            // A range without an end date is closed at the last minute of its start day
            val range = if (selectedRange.toMillis == -1L) {
                // Example: a start at 10:00 on some day with toMillis of -1 yields a range from
                // 10:00 to the end of that same day, as computed by toLastMinuteOfTheDay.
                selectedRange.copy(
                    toMillis = java.util.Calendar.getInstance().apply {
                        // Calendar.getInstance uses the default time zone, so the end of the day
                        // is taken in that zone.
                        timeInMillis = selectedRange.fromMillis
                    }.toLastMinuteOfTheDay().timeInMillis
                )
            } else {
                // A range with a real end is passed on unchanged.
                selectedRange
            }
            onSelectionChange(range)
        },
        select = { },
        onCancel = onCancel
    )
}

/**
 * Lays out the fields top to bottom in a scrolling area. The submit button is fixed in the bottom
 * bar and is enabled only when state.submitEnabled is true.
 */
@Composable
fun Form(
    state: UiState.Idle,
    onForeignLicenseChange: (Boolean) -> Unit,
    onLicenseTextChange: (String) -> Unit,
    onSelfRequestChange: (Boolean) -> Unit,
    onPhoneTextChange: (String) -> Unit,
    onCommentTextChange: (String) -> Unit,
    onTimeRangeClick: () -> Unit,
    onSubmitAccessRequest: () -> Unit

) {
    // The licence switch and number input appear only when state.license is non-null. A null phone
    // is shown as an empty field.
    ScrollableForm(
        scrollableContent = {
            state.license?.let { licenseState ->
                Spacer(modifier = Modifier.padding(top = 8.dp))
                // The switch value also decides whether LicenseNumberInput checks the typed
                // characters.
                ForeignLicenseSwitch(
                    isChecked = licenseState.isLicenseForeign,
                    onChange = onForeignLicenseChange
                )
                LicenseNumberInput(
                    isForeignLicense = licenseState.isLicenseForeign,
                    licenseNumber = licenseState.licenseNumber,
                    onLicenseTextChange = onLicenseTextChange
                )
            }
            SelfRequestSwitch(
                isChecked = state.isSelfAccessRequest,
                onChange = onSelfRequestChange
            )
            PhoneInput(
                phone = state.phone ?: "",
                onPhoneTextChange = onPhoneTextChange
            )
            TimeRangeInput(
                rangeString = state.dateRange.dateRangeString,
                onClick = onTimeRangeClick
            )
            CommentInput(
                state = state,
                onCommentTextChange = onCommentTextChange
            )
            AddressText(state)
        },
        modifier = Modifier
            .background(DesignSystemTheme.colors.backgroundPrimary)
            .padding(horizontal = 20.dp),
        bottomBarContent = {
            MtsButton(
                text = stringResource(R.string.apply_for_access),
                enabled = state.submitEnabled,
                onClick = onSubmitAccessRequest,
                type = Type.Primary,
                height = Height.Medium,
                modifier = Modifier.padding(all = 20.dp)
            )
        }
    )
}

/**
 * A full-width row in which the label takes all free width through weight(1f), pushing the switch
 * to the end.
 */
@Composable
private fun ForeignLicenseSwitch(
    isChecked: Boolean,
    onChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.foreign_and_special_number),
            style = DesignSystemTheme.typography.p1.regular,
            color = DesignSystemTheme.colors.textPrimary,
            modifier = Modifier
                .weight(weight = 1f),
        )
        Switch(
            checked = isChecked,
            onCheckedChange = onChange
        )
    }
}

/**
 * Matches exactly one character, which must be one of the listed Cyrillic letters in either case.
 * The anchors make it a whole-string test.
 */
val charRegex = "^[АаВвЕеКкМмНнОоРрСсТтХхУу]\$".toRegex()

/**
 * Matches exactly one decimal digit.
 */
val digitRegex = "^\\d\$".toRegex()

// Allowed character class for each position of a licence number
val pattern = arrayOf(
    charRegex, digitRegex, digitRegex, digitRegex, charRegex,
    charRegex, digitRegex, digitRegex, digitRegex
)

/**
 * Shows the licence number with a floating label. The label sits above the field once text exists,
 * and inside it as a placeholder while the field is empty.
 */
@Composable
fun LicenseNumberInput(
    isForeignLicense: Boolean,
    licenseNumber: String,
    onLicenseTextChange: (String) -> Unit
) {

    if (licenseNumber.isNotEmpty()) {
        Text(
            text = stringResource(R.string.license_number),
            modifier = Modifier.padding(top = 24.dp),
            style = DesignSystemTheme.typography.p2.regular,
            color = DesignSystemTheme.colors.textSecondary
        )
    }
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The field shows only what the caller stores. An edit rejected below therefore leaves the
        // text unchanged on screen.
        BasicTextField(
            value = if (licenseNumber.isEmpty()) "" else licenseNumber,
            onValueChange = { value ->
                if (value.isEmpty() || isForeignLicense) {
                    // Clearing the field and any foreign-number edit are passed through with no
                    // length or character checks.
                    onLicenseTextChange(value)
                } else if (value.length <= pattern.size) {
                    // Each character is tested against the regex for its position, and reduce
                    // combines the results with AND. The value is non-empty here, so reduce always
                    // has at least one element. Example: "А12" passes letter, digit, digit; "А1Б"
                    // fails at index 2 and is dropped. Edits longer than 9 characters never reach
                    // this check.
                    val matchesPattern = value.mapIndexed { index, c ->
                        pattern[index].matches("$c")
                    }.reduce { acc, b -> acc && b }
                    // A rejected edit sends no callback at all, so the stored number stays as it
                    // was.
                    if (matchesPattern) {
                        onLicenseTextChange(value)
                    }
                }
            },
            modifier = if (licenseNumber.isEmpty()) Modifier
                .padding(top = 34.dp).fillMaxWidth() else Modifier.fillMaxWidth(),
            textStyle = DesignSystemTheme.typography.p2.regular.copy(color = DesignSystemTheme.colors.textPrimary),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            maxLines = 1
        )
        // The placeholder is drawn at the bottom of the box. The field below it is pushed down by
        // 34 dp of top padding, so both sit on the same line.
        if (licenseNumber.isEmpty()) {
            Text(
                text = stringResource(R.string.license_number),
                style = DesignSystemTheme.typography.p2.regular,
                color = DesignSystemTheme.colors.textSecondary,
                modifier = Modifier.align(Alignment.BottomStart)
            )
        }
    }
    // A 1 dp line under the field serves as its underline.
    Spacer(
        modifier = Modifier
            .padding(top = 7.dp)
            .height(1.dp)
            .fillMaxWidth()
            .background(DesignSystemTheme.colors.backgroundStroke)
    )
}

/**
 * Shows state.address beside a location icon on a round background. The text takes the remaining
 * width and wraps.
 */
@Composable
private fun AddressText(state: UiState.Idle) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(top = 22.dp),
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_geolocation),
            contentDescription = null,
            modifier = Modifier
                .background(
                    color = DesignSystemTheme.colors.backgroundSecondary,
                    shape = CircleShape
                )
                .padding(all = 12.dp)
        )
        Text(
            text = state.address,
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            color = DesignSystemTheme.colors.textSecondary,
            style = DesignSystemTheme.typography.p2.regular,
        )
    }
}

/**
 * A comment box at least 92 dp tall, with a border and rounded corners, under its own caption.
 */
@Composable
private fun CommentInput(
    state: UiState.Idle,
    onCommentTextChange: (String) -> Unit
) {

    Text(
        text = stringResource(R.string.access_comment),
        modifier = Modifier.padding(top = 20.dp),
        style = DesignSystemTheme.typography.p2.regular,
        color = DesignSystemTheme.colors.textSecondary
    )
    val radius = 8.dp
    val shape = RoundedCornerShape(radius)
    // Modifier order matters here. The top padding before the border leaves the gap outside the
    // frame, while the padding after the background insets the text inside it.
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = 92.dp)
            .padding(top = 8.dp)
            .border(
                width = 1.dp,
                color = DesignSystemTheme.colors.backgroundStroke,
                shape = shape
            )
            .background(
                color = DesignSystemTheme.colors.backgroundSecondary,
                shape = shape
            )
            .padding(
                horizontal = 12.dp,
                vertical = 10.dp
            )
            .fillMaxWidth(1f),
        contentAlignment = Alignment.TopStart,
        content = {
            if (state.comment?.isEmpty() == true) {
                // The placeholder appears only when comment is non-null and empty, so a null
                // comment shows an empty field with no placeholder. The text field is composed
                // after it and is drawn on top of it.
                Text(
                    text = stringResource(R.string.specify_additional_information),
                    style = DesignSystemTheme.typography.p2.regular,
                    color = DesignSystemTheme.colors.textSecondary,
                    modifier = Modifier.matchParentSize()
                )
            }
            BasicTextField(
                value = state.comment ?: "",
                onValueChange = onCommentTextChange,
                modifier = Modifier.matchParentSize(),
                textStyle = DesignSystemTheme.typography.p2.regular.copy(color = DesignSystemTheme.colors.textPrimary)
            )
        }
    )
}

@Composable
private fun SelfRequestSwitch(
    isChecked: Boolean,
    onChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.self_access_label),
            style = DesignSystemTheme.typography.p1.regular,
            color = DesignSystemTheme.colors.textPrimary,
            modifier = Modifier.weight(1f),
        )
        Switch(
            checked = isChecked,
            onCheckedChange = onChange
        )
    }
    // While the switch is on, a warning row with self_access_description appears below it. The row
    // disappears as soon as the switch is turned off.
    if (isChecked) {
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(
                    color = DesignSystemTheme.colors.backgroundSecondary,
                    shape = RoundedCornerShape(16.dp)
                )
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_rounded_exclamation_warning),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 9.dp)
                    .size(18.dp)
            )
            Text(
                text = stringResource(R.string.self_access_description),
                color = DesignSystemTheme.colors.textPrimary,
                style = DesignSystemTheme.typography.p2.regular
            )
        }
    }
}

/**
 * The opt-in is needed for the clickable Surface overload used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TimeRangeInput(
    rangeString: String,
    onClick: () -> Unit
) {
    Text(
        text = stringResource(R.string.visit_period_label),
        modifier = Modifier.padding(top = 20.dp),
        style = DesignSystemTheme.typography.p2.regular,
        color = DesignSystemTheme.colors.textSecondary
    )
    // The focus manager is read during composition so the click handler can use it later.
    val focusManager = LocalFocusManager.current
    val radius = 8.dp
    val shape = RoundedCornerShape(radius)
    // Focus is cleared before onClick, so any focused text field loses focus before the date sheet
    // is requested.
    Surface(
        onClick = {
            focusManager.clearFocus()
            onClick()
        },
        modifier = Modifier.padding(top = 8.dp),
        shape = shape,
        color = Color.Transparent
    ) {
        Row(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = DesignSystemTheme.colors.backgroundStroke,
                    shape = RoundedCornerShape(radius)
                )
                .background(
                    color = DesignSystemTheme.colors.backgroundSecondary,
                    shape = RoundedCornerShape(radius)
                )
                .padding(
                    start = 12.dp,
                    top = 10.dp,
                    bottom = 10.dp,
                    end = 15.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty rangeString shows the placeholder in the secondary colour. Any other value
            // is shown as is in the primary colour.
            Text(
                text = rangeString.ifEmpty { stringResource(R.string.date_range_placeholder) },
                modifier = Modifier.weight(1f),
                color = if (rangeString.isNotEmpty()) DesignSystemTheme.colors.textPrimary else DesignSystemTheme.colors.textSecondary,
                style = DesignSystemTheme.typography.p2.regular
            )
            Image(
                painter = painterResource(id = R.drawable.ic_calendar),
                contentDescription = null,
                modifier = Modifier.size(width = 18.dp, height = 20.dp)
            )
        }
    }

}

/**
 * A card holding the sheet content, with an 8 dp margin from the sheet edges, 20 dp rounded
 * corners and centred children.
 */
@Composable
private fun MtsModalSheetContent(
    content: @Composable ColumnScope.() -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        shape = RoundedCornerShape(20.dp),
        backgroundColor = DesignSystemTheme.colors.backgroundModal,
        elevation = 16.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 20.dp,
                    end = 20.dp,
                    bottom = 22.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content,
        )
    }
}

/**
 * Uses the same floating-label layout as LicenseNumberInput. pattern and patternChar set the input
 * length and are also handed to PhoneVisualTransformation for display.
 */
@Composable
fun PhoneInput(
    phone: String,
    modifier: Modifier = Modifier,
    pattern: String = "+0 (000) 000 00 00",
    patternChar: Char = '0',
    onPhoneTextChange: (String) -> Unit,
) {
    if (phone.isNotEmpty()) {
        Text(
            text = stringResource(R.string.phone_label),
            modifier = Modifier.padding(top = 24.dp),
            style = DesignSystemTheme.typography.p2.regular,
            color = DesignSystemTheme.colors.textSecondary,
        )
    }
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The stored value is the text the field reports, cut to the number of patternChar in
        // pattern. With the default mask that count is 11, so a 12th typed character is dropped.
        // Unlike the licence field, every edit sends a callback. The caller's modifier is applied
        // to this field only, ahead of the top padding and width.
        BasicTextField(
            value = if (phone.isEmpty()) "" else phone,
            onValueChange = { value ->
                // Input is limited to the number of digit placeholders in the mask
                val numbersNumber = pattern.count { it == patternChar }
                onPhoneTextChange(value.take(numbersNumber))
            },
            modifier = modifier
                .then(
                    if (phone.isEmpty()) Modifier
                        .padding(top = 34.dp) else Modifier
                )
                .fillMaxWidth(),
            textStyle = DesignSystemTheme.typography.p2.regular.copy(
                color = DesignSystemTheme.colors.textPrimary,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone
            ),
            maxLines = 1,
            visualTransformation = PhoneVisualTransformation(pattern, patternChar)
        )
        // The placeholder sits on the field's line while the phone is empty, just as in the
        // licence input.
        if (phone.isEmpty()) {
            Text(
                text = stringResource(R.string.phone_request_label),
                style = DesignSystemTheme.typography.p2.regular,
                color = DesignSystemTheme.colors.textSecondary,
                modifier = Modifier.align(Alignment.BottomStart)
            )
        }
    }
    // A 1 dp line under the field serves as its underline.
    Spacer(
        modifier = Modifier
            .padding(top = 7.dp)
            .height(1.dp)
            .fillMaxWidth()
            .background(DesignSystemTheme.colors.backgroundStroke)
    )
}
