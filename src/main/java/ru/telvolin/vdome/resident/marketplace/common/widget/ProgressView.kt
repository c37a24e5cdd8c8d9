package ru.telvolin.vdome.resident.marketplace.common.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.telvolin.design.compose.Spinners

/**
 * The loading indicator of the marketplace and access screens: the design system's medium accent
 * spinner, centred across the width.
 */
@Composable
fun ProgressView() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Spinners.MediumAccent()
    }
}
