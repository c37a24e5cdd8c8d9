/*
 * Builds a two-page request-creation screen: a top bar with a back button and a centred title, a
 * tab row, and a horizontal pager whose pages come from the injected route builder. AccessScreen
 * creates the pager state and hands it to Tabs, which keeps its own selected index in sync with
 * the pager in both directions. A swipe updates the highlighted tab, and a tap on a tab animates
 * the pager to that page. Both pages receive the same completion callback.
 */
package ru.telvolin.vdome.resident.access.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.vdome.resident.access.R
import ru.telvolin.vdome.resident.access.request.form.interactor.BuildAccessFormRoute

/**
 * These values match the pager pages rendered below, with 0 for the individual page and 1 for the
 * vehicle page.
 */
const val individualTabIndex: Int = 0
const val vehicleTabIndex: Int = 1

@Composable
fun AccessScreen(
    initialTab: Int,
    buildAccessRequestRoute: BuildAccessFormRoute,
    onComplete: () -> Unit,
    onBackClick: () -> Unit
) {
    DesignSystemTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 6.dp),
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                    elevation = 0.dp,
                ) {
                    IconButton(onClick = { onBackClick() }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_left),
                            contentDescription = ""
                        )
                    }
                    // The weight takes the width left after the icon button. The 48dp end padding
                    // sits opposite that button, so the centred text lands near the middle of the
                    // bar.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 48.dp),
                        textAlign = TextAlign.Center,
                        text = stringResource(id = R.string.request_creation),
                        color = DesignSystemTheme.colors.textPrimary,
                        style = DesignSystemTheme.typography.p1.bold
                    )
                }
            },
            snackbarHost = {
                SnackbarHost(
                    modifier = Modifier,
                    hostState = it
                ) { data -> Snackbar(snackbarData = data) }
            },
            backgroundColor = DesignSystemTheme.colors.backgroundPrimary
        ) { scaffoldPadding ->
            Column {
                // The state is remembered, so initialTab only sets the starting page on first
                // composition. A later change to initialTab does not move the pager.
                val pagerState = rememberPagerState(initialTab)
                Tabs(pagerState)
                // This count must match the two branches below and the 0..1 loop in Tabs. Any
                // extra page would render nothing, because the when has no matching branch.
                HorizontalPager(
                    count = 2,
                    state = pagerState
                ) { page ->
                    when (page) {
                        0 -> {
                            // Page 0 passes false and page 1 passes true as the first argument.
                            // Apart from that flag, both pages are built the same way.
                            buildAccessRequestRoute.invoke(false, onComplete)
                        }

                        1 -> {
                            buildAccessRequestRoute.invoke(true, onComplete)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun Tabs(state: PagerState) {
    // The selected tab starts from the pager's current page, and remember keeps it across
    // recompositions.
    var activeTab by remember {
        mutableStateOf(state.currentPage)
    }
    // The effect is keyed on the pager state, so the collector restarts only when a different
    // state object is passed. snapshotFlow emits whenever currentPage changes, for example after a
    // swipe, and that copies the new page into activeTab.
    LaunchedEffect(key1 = state) {
        snapshotFlow { state.currentPage }.collect {
            activeTab = it
        }
    }
    // The effect restarts on every activeTab change and cancels any animation still running. For
    // example, a tap on tab 1 while on page 0 sets activeTab to 1, and this effect then scrolls to
    // page 1. After a swipe it also runs, scrolling to the page that is already current.
    LaunchedEffect(key1 = activeTab) {
        state.animateScrollToPage(activeTab)
    }
    Row {
        for (i in 0..1) {
            Column(
                Modifier
                    .padding(start = 18.dp)
                    .width(IntrinsicSize.Max)
                    .padding(horizontal = 2.dp, vertical = 4.dp)
                    .clickable {
                        // A tap changes only the local selection; the pager follows through the
                        // effect above.
                        activeTab = i
                    }
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 2.dp),
                    text = when (i) {
                        0 -> {
                            stringResource(id = R.string.for_individual)
                        }

                        1 -> {
                            stringResource(id = R.string.for_vehicle)
                        }

                        else -> throw IllegalArgumentException()
                    },
                    color = if (activeTab == i) {
                        DesignSystemTheme.colors.textHeadline
                    } else {
                        DesignSystemTheme.colors.textTertiary

                    },
                    style = DesignSystemTheme.typography.p2.medium
                )
                // The underline is drawn only under the active tab. Its fillMaxWidth spans the
                // Column, whose IntrinsicSize.Max width follows the label text.
                if (activeTab == i) {
                    Spacer(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .height(2.dp)
                            .fillMaxWidth()
                            .background(
                                color = DesignSystemTheme.colors.controlsPrimaryActive,
                                shape = RoundedCornerShape(1.dp)
                            )
                    )
                }
            }
        }
    }
}
