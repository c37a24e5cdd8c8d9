/*
 * Lays out a form with scrollable content above a fixed bottom bar, and draws a faint shadow at
 * the bottom of the scroll area while content remains below. On each recomposition the scroll
 * position and range are copied into remembered state, and the shadow check compares them.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ScrollableForm(
    scrollableContent: (@Composable ColumnScope.() -> Unit),
    modifier: Modifier = Modifier,
    bottomBarContent: (@Composable ColumnScope.() -> Unit)
) {
    Column {
        val scrollValue = remember { mutableStateOf(0) }
        val maxValue = remember { mutableStateOf(0) }

        // weight(1f) gives the box all the height the bottom bar leaves, so the bar stays pinned
        // below the scroll area.
        Box(modifier = Modifier.weight(1f)) {
            val scrollState = rememberScrollState()
            // Reading scrollState.value here makes this block recompose on every scroll, which
            // keeps the shadow check current.
            scrollValue.value = scrollState.value
            maxValue.value = scrollState.maxValue

            // The caller's modifier goes on this inner scrolling column, not on the outer layout.
            Column(
                modifier = modifier
                    .verticalScroll(scrollState),
                content = scrollableContent
            )

            // Shadow is shown while the content is not scrolled close to its end
            if (maxValue.value > 0
                && scrollValue.value <= maxValue.value - with(LocalDensity.current) { 16.dp.toPx() }
            ) {
                // Example: with maxValue 500px and 16dp equal to 40px at density 2.5, the shadow
                // shows until the scroll passes 460px.
                TopShadow(
                    alpha = 0.03f,
                    height = 6.dp,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                )
            }
        }

        bottomBarContent()
    }
}

@Composable
private fun TopShadow(
    alpha: Float = 0.1f,
    height: Dp = 8.dp,
    modifier: Modifier = Modifier
) {
    // The gradient runs from transparent at the top to black at the given alpha at the bottom
    // edge.
    Box(modifier = modifier
        .fillMaxWidth()
        .height(height)
        .background(
            Brush.verticalGradient(
                listOf(
                    Color.Transparent,
                    Color.Black.copy(alpha = alpha)
                )
            )
        )
    )
}
