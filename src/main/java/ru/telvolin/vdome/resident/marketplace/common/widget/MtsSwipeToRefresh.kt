/*
 * Wraps content in Accompanist's SwipeRefresh, so pulling down calls onRefresh and the spinner
 * shows while refreshing is true.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Composable
fun MtsSwipeToRefresh(
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The state follows the refreshing flag passed in on each recomposition; the indicator keeps
    // the library's trigger distance, scales while pulled and uses a white background.
    SwipeRefresh(
        state = rememberSwipeRefreshState(refreshing),
        onRefresh = onRefresh,
        modifier = modifier,
        indicator = { state, trigger ->
            SwipeRefreshIndicator(
                state = state,
                refreshTriggerDistance = trigger,
                backgroundColor = Color.White,
                scale = true,
            )
        },
        content = content,
    )
}
