/*
 * Connects SearchViewModel to SearchScreen by collecting the view model's state and turning each
 * screen callback into a SearchViewModel.Action or a navigation callback.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

@Composable
fun SearchRoute(
  viewModel: SearchViewModel,
  onBackClick: () -> Unit,
  onCatalogClick: (id: String, name: String) -> Unit,
  onItemClick: (String, String) -> Unit,
) {
  // collectAsState re-reads the StateFlow value on each emission, so every new state recomposes
  // the screen.
  val uiState by viewModel.uiState.collectAsState()
  // A catalog click looks up the entry's name only in HasEntries or Error states and does nothing
  // in any other state; first throws if no entry has that id.
  SearchScreen(
    state = uiState,
    onSearchInputChange = { query: String -> viewModel.handleAction(SearchViewModel.Action.SetQuery(query)) },
    onSearchClearClick = { viewModel.handleAction(SearchViewModel.Action.ClearQuery) },
    onCancelClick = onBackClick,
    onCatalogClick = { id ->
      ((uiState as? UiState.HasEntries)?.entries ?: (uiState as? UiState.Error)?.entries)?.first { it.id == id }?.let { entry ->
        onCatalogClick(id, entry.name)
      }
    },
    onItemClick = { onItemClick(it, "В поиск") },
    onRequestNextPage = { viewModel.handleAction(SearchViewModel.Action.LoadNextPage) },
    onRequestReload = { viewModel.handleAction(SearchViewModel.Action.Reload) },
    onRequestRetry = { viewModel.handleAction(SearchViewModel.Action.Retry) }
  )
}
