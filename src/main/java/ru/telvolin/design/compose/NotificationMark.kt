/*
 * Draws a small filled circular dot that marks a notification; the three composables share the
 * same padding, size and circle clip and differ only in fill colour and whether a caller modifier
 * is accepted.
 */
package ru.telvolin.design.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.colors.palette.brand

@Composable
fun NotificationMark() {
    // Padding comes before size, so the dot takes 10dp of layout while the visible circle is 8dp;
    // clipping before background keeps the fill round.
    Box(
        modifier = Modifier.padding(1.dp).size(8.dp).clip(CircleShape).background(Granat.colors.accentNotification),
        contentAlignment = Alignment.Center
    ) {}
}

@Composable
fun NotificationMarkBrandRed() {
    // Same shape as NotificationMark, filled with the brand colour.
    Box(
        modifier = Modifier.padding(1.dp).size(8.dp).clip(CircleShape).background(brand),
        contentAlignment = Alignment.Center
    ) {}
}

@Composable
fun Notification(modifier: Modifier = Modifier, color: Color = Granat.colors.accentNotification) {
    // The caller's modifier wraps outermost, with the fixed padding and size applied inside it.
    Box(
        modifier = modifier.padding(1.dp).size(8.dp).clip(CircleShape).background(color),
        contentAlignment = Alignment.Center
    ) {}
}

@Composable
fun NotificationPreview(modifier: Modifier = Modifier) {
    // Renders the default-coloured Notification inside DesignSystemTheme.
    DesignSystemTheme {
        Row {
            Notification()
        }
    }
}
