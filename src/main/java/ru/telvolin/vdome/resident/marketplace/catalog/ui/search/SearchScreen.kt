/*
 * Renders the search screen from one UiState: a top bar holds the query field and a cancel label,
 * and the body below switches on the state's subtype. Each user action goes straight up through a
 * callback parameter, so the only state held here is the remembered scaffold state.
 * Swipe-to-refresh wraps every body state, reading showCatalogReloading for its spinner. An Error
 * state keeps its entries on screen and also raises a snackbar whose action calls onRequestRetry.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.vdome.resident.marketplace.catalog.R
import ru.telvolin.vdome.resident.marketplace.catalog.ui.CatalogGridView
import ru.telvolin.vdome.resident.marketplace.catalog.ui.SearchView
import ru.telvolin.vdome.resident.marketplace.common.widget.MtsErrorSnackbar
import ru.telvolin.vdome.resident.marketplace.common.widget.MtsSwipeToRefresh
import ru.telvolin.vdome.resident.marketplace.common.widget.NotificationView

@Composable
internal fun SearchScreen(
    state: UiState,
    onSearchInputChange: (String) -> Unit,
    onSearchClearClick: () -> Unit,
    onCancelClick: () -> Unit,
    onCatalogClick: (String) -> Unit,
    onItemClick: (String) -> Unit,
    onRequestNextPage: () -> Unit,
    onRequestReload: () -> Unit,
    onRequestRetry: () -> Unit
) {
    DesignSystemTheme {
        // Remembered, so the same snackbar host survives recomposition and the Error branch can
        // post to it.
        val scaffoldState: ScaffoldState = rememberScaffoldState()
        val backgroundColor = DesignSystemTheme.colors.backgroundPrimary

        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                    elevation = 0.dp
                ) {
                    // Matching 20 dp spacers at both ends give the bar symmetric side insets.
                    Spacer(modifier = Modifier.width(20.dp))
                    // The query always comes from state.query, so each keystroke must round-trip
                    // through onSearchInputChange and return in a new state before the field shows
                    // it. weight(1f) lets the field take all width left after the cancel label and
                    // spacers.
                    SearchView(
                        input = state.query,
                        enabled = true,
                        onInputChange = onSearchInputChange,
                        onClearClick = onSearchClearClick,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 8.dp),
                        keepFocus = true
                    )
                    // With indication set to null the cancel label reacts to taps without a
                    // ripple; the interaction source is remembered so it is not rebuilt on
                    // recomposition.
                    Text(
                        text = stringResource(id = R.string.cancel),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onCancelClick() }
                        ),
                        style = DesignSystemTheme.typography.p1.regular,
                        color = DesignSystemTheme.colors.textPrimary
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                }
            },
            snackbarHost = {
                SnackbarHost(hostState = it) { data ->
                    MtsErrorSnackbar(
                        message = data.message,
                        actionLabel = data.actionLabel!!,
                        onActionClick = onRequestRetry
                    )
                }
            },
            backgroundColor = backgroundColor
        ) {
            // Wraps all four states, so pull-to-refresh is available even when idle or when
            // nothing was found.
            MtsSwipeToRefresh(
                refreshing = state.showCatalogReloading,
                onRefresh = onRequestReload
            ) {
                // Picks the body from the concrete UiState subtype; only HasEntries and Error show
                // the grid.
                when (state) {
                    is UiState.Idle -> {
                        // Nothing to render
                        Spacer(modifier = Modifier)
                    }

                    is UiState.HasEntries -> {
                        // Passes onRequestNextPage through, so scrolling the grid near its end can
                        // ask for more results.
                        CatalogGridView(
                            entries = state.entries,
                            showNextPageLoading = state.showNextPageLoading,
                            onCatalogClick = onCatalogClick,
                            onItemClick = onItemClick,
                            onRequestNextPage = onRequestNextPage,
                            modifier = Modifier.fillMaxHeight()
                        )
                    }

                    is UiState.Error -> {
                        // Keyed on Unit, the effect launches once when this branch enters
                        // composition; a later Error state does not relaunch it while the branch
                        // stays shown, and leaving the branch cancels its coroutine.
                        LaunchedEffect(Unit) {
                            // With Indefinite duration the snackbar stays until its action or a
                            // dismissal; its action label comes from state.actionLabel and is read
                            // back in the snackbar host above.
                            scaffoldState.snackbarHostState.showSnackbar(
                                message = state.message,
                                actionLabel = state.actionLabel,
                                duration = SnackbarDuration.Indefinite
                            )
                        }
                        // Keeps the entries already loaded visible under the error, but with
                        // paging disabled: no next-page spinner and an empty onRequestNextPage.
                        CatalogGridView(
                            entries = state.entries,
                            showNextPageLoading = false,
                            onCatalogClick = onCatalogClick,
                            onItemClick = onItemClick,
                            onRequestNextPage = {},
                            modifier = Modifier.fillMaxHeight()
                        )
                    }

                    is UiState.NothingFound -> {
                        // Shown in place of the grid when the query returned no results.
                        NotificationView(
                            icon = R.drawable.ic_nothing_found,
                            header = R.string.nothing_found_header,
                            description = R.string.nothing_found_description
                        )
                    }
                }
            }
        }
    }
}
