/*
 * Hosts a Compose screen for managing favourites. It shows one of four views: the add-favourite
 * flow, a full-screen loader, a reorderable favourites list, or an empty state. Which one appears
 * depends on the state collected from FavoriteAddViewModel plus the local showAddFavorite flag.
 * openAddFavorite sets that flag and the back callback clears it. Each change is followed by
 * applyToolbar, so the toolbar title and plus icon always match the visible view. onResume
 * reapplies the toolbar and reloads favourites only while the list view is showing.
 */
package com.ub.smartresident.ui.main.favoriteSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ub.smartresident.R
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import org.orbitmvi.orbit.compose.collectAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@AndroidEntryPoint
class FavoriteSettingsFragment : Hilt_FavoriteSettingsFragment() {

    /**
     * Scoped to this fragment, so the list and add views share one state object and edits made in
     * the add flow survive switching back to the list.
     */
    private val addViewModel: FavoriteAddViewModel by viewModels()

    /** Tracks whether the favourites list or the add-favourite view is shown. */
    private lateinit var showAddFavorite: MutableState<Boolean>

    private var navigationListener: RootNavigationListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Recreated on every onCreateView, so a newly built view always starts in list mode. It
        // must be assigned before applyToolbar and the back callback read it, or the lateinit
        // access throws.
        showAddFavorite = mutableStateOf(false)

        applyToolbar()

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed. It
        // starts enabled and therefore intercepts back before outer handlers.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // In add mode, back only returns to the list. It restores the list toolbar and
                    // refreshes favourites so items toggled in the add flow show up.
                    if (showAddFavorite.value) {
                        showAddFavorite.value = false
                        applyToolbar()
                        addViewModel.refreshFavorites()
                    } else {
                        // Disabling first makes the re-dispatched back press skip this callback
                        // and reach the next handler; otherwise it would loop back here. The
                        // callback stays disabled for the rest of this view lifecycle.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        )

        return ComposeView(requireContext()).apply {
            // Disposes the composition together with the fragment's view lifecycle rather than the
            // fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Recomposes whenever the orbit container emits a new state.
                val state by addViewModel.collectAsState()
                // Branch order matters. Add mode wins even before favourites are loaded. For
                // example, with the flag false, isFavoritesLoaded true and an empty favoriteItems
                // list, the third check fails and the empty state is shown.
                when {
                    showAddFavorite.value -> {
                        FavoriteAddContent(
                            state = state,
                            onFlatClick = addViewModel::showFlatSheet,
                            onTabSelected = addViewModel::selectTab,
                            onFlatSelected = addViewModel::selectFlat,
                            onFlatSheetDismiss = addViewModel::hideFlatSheet,
                            onToggleFavorite = addViewModel::toggleFavorite,
                            onLoadMore = addViewModel::loadMoreForCurrentTab,
                        )
                    }
                    !state.isFavoritesLoaded -> {
                        // Full-screen centered loader — black bg + white spinner.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Black),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(32.dp),
                                color = Color.White,
                                strokeWidth = 2.dp,
                            )
                        }
                    }
                    // moveItemLocal runs for each drag step, while the reordered list is persisted
                    // only once, when the drag ends.
                    state.favoriteItems.isNotEmpty() -> {
                        FavoriteListContent(
                            state = state,
                            onMoveItemLocal = { from, to -> addViewModel.moveItemLocal(from, to) },
                            onDragEnd = addViewModel::saveReorderedFavorites,
                            onRemoveItem = addViewModel::removeFavoriteItem,
                            onRefresh = addViewModel::refreshFavorites,
                        )
                    }
                    else -> {
                        // Same entry point as the toolbar plus icon, so both paths set the flag
                        // and update the toolbar.
                        FavoriteListEmptyState(onAddClick = ::openAddFavorite)
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        applyToolbar()
        // Skipped in add mode; the back callback refreshes the list on the way out instead.
        if (!showAddFavorite.value) {
            // Reload the favourites whenever the list view is shown again.
            addViewModel.loadFavoriteItems()
        }
    }

    private fun applyToolbar() {
        // If the host activity is not a RootNavigationListener, the whole method returns early.
        // That includes the black status bar and app bar colouring below.
        val listener = (activity as? RootNavigationListener) ?: return
        navigationListener = listener
        listener.showToolBar(true)
        // The add view gets a title and back button only. The list view also gets a plus icon that
        // opens the add flow.
        if (showAddFavorite.value) {
            listener.updateToolBar(
                ToolbarSettings(
                    title = getString(R.string.favorites_add_title),
                    showBackButton = true,
                )
            )
        } else {
            listener.updateToolBar(
                ToolbarSettings(
                    title = getString(R.string.favorites_title),
                    showBackButton = true,
                    rightImageIcon = R.drawable.ic_plus_toolbar,
                    rightFun = ::openAddFavorite,
                )
            )
        }
        // Keep toolbar + status bar black in every favourites state.
        activity?.window?.statusBarColor = android.graphics.Color.BLACK
        // Looked up on the activity by id; if no such view exists, the call does nothing.
        activity?.findViewById<View>(R.id.root_container_app_bar_layout)
            ?.setBackgroundColor(android.graphics.Color.BLACK)
    }

    /** Switches into the add-favorites flow (search + flat sheet). */
    private fun openAddFavorite() {
        // Writing the state recomposes the ComposeView into FavoriteAddContent. applyToolbar then
        // drops the plus icon and switches the title.
        showAddFavorite.value = true
        applyToolbar()
    }
}

// Shown when the selected tab has no favorites yet.
@Composable
private fun FavoriteListEmptyState(onAddClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weights split the leftover height 1.3 to 1, so about 57% falls above the content and
        // 43% below. This places the group slightly below centre.
        Spacer(Modifier.weight(1.3f))
        Image(
            painter = painterResource(R.drawable.ic_search_new),
            contentDescription = null,
            modifier = Modifier.size(96.dp),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.favorites_empty_title),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.favorites_settings_empty_subtitle),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        // A 28dp corner radius on a 48dp tall button exceeds half the height, so Compose clamps it
        // and both ends are fully rounded.
        Button(
            onClick = onAddClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(28.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFFFF0032),
                contentColor = Color.White,
            ),
        ) {
            Text(
                text = stringResource(R.string.add_to_favorites),
                fontSize = 14.sp,
                fontWeight = FontWeight.W700,
            )
        }
        Spacer(Modifier.weight(1f))
    }
}
