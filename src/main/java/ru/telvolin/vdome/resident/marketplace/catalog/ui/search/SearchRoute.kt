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
  val uiState by viewModel.uiState.collectAsState()
  SearchScreen(
    uiState = uiState,
    onQueryChange = { viewModel.handleAction(SearchViewModel.Action.SetQuery(it)) },
    onQueryClear = { viewModel.handleAction(SearchViewModel.Action.ClearQuery) },
    onBackClick = onBackClick,
    onCatalogClick = { id ->
      val entry = (uiState as UiState.HasEntries).entries.first { it.id == id }
      onCatalogClick(id, entry.name)
    },
    onItemClick = { onItemClick(it, "В поиск") },
    onLoadNextPage = { viewModel.handleAction(SearchViewModel.Action.LoadNextPage) },
    onReloadClick = { viewModel.handleAction(SearchViewModel.Action.Reload) },
    onRetryClick = { viewModel.handleAction(SearchViewModel.Action.Retry) }
  )
}
