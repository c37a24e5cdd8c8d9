/*
 * Renders Compose previews of the vehicle access request form in Russian locale, each wrapping one
 * content composable in DesignSystemTheme so previews use the design system's styling. The license
 * number preview holds its text in local state and feeds edits back, so the field behaves
 * interactively.
 */
package ru.telvolin.vdome.resident.access.request.form.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.telvolin.design.compose.DesignSystemTheme

@Preview(name = "Idle", locale = "ru")
@Composable
internal fun PreviewIdle() {
    DesignSystemTheme {
        IdleContent()
    }
}

@Preview(name = "IdleEmptyPhone", locale = "ru")
@Composable
internal fun PreviewIdleEmptyPhone() {
    System.currentTimeMillis()
    DesignSystemTheme {
        EmptyPhoneContent()
    }
}

@Preview(name = "IdleCalendar", locale = "ru")
@Composable
internal fun PreviewIdleCalendar() {
    DesignSystemTheme {
        CalendarContent()
    }
}

@Preview(showBackground = true, locale = "ru")
@Composable
internal fun PreviewDateRangePicker() {
    DesignSystemTheme {
        DateRangePickerContent()
    }
}

@Preview(showBackground = true, locale = "ru")
@Composable
internal fun PreviewLicenseNumberInput() {
    // Remembering the state keeps typed text across recompositions, so the interactive preview
    // shows each edit.
    val state = remember { mutableStateOf("") }
    DesignSystemTheme {
        Box(modifier = Modifier
            .fillMaxWidth(),
            contentAlignment = Alignment.TopStart ) {
            // The callback writes every new value into state, which flows back as the displayed
            // text.
            LicenseNumberInput(
                false,
                state.value
            ) { state.value = it }
        }
    }
}
