/*
 * Holds a stored composable lambda that draws the swipe-refresh indicator for a given
 * SwipeRefreshState. It uses the supplied Dp as the trigger distance and takes its colours from
 * the design system theme.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ru.telvolin.design.compose.DesignSystemTheme

object ComposableSingletonsMtsSwipeToRefreshKt {

    // Refresh indicator in brand colours on the primary background.
    internal val swipeRefreshLambda: @Composable (SwipeRefreshState, Dp) -> Unit = { state, offset ->
        SwipeRefreshIndicator(
            state = state,
            refreshTriggerDistance = offset,
            contentColor = DesignSystemTheme.colors.brandMtsRed,
            backgroundColor = DesignSystemTheme.colors.backgroundPrimary
        )
    }
}
