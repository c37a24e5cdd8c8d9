package com.ub.smartresident.ui.main.favoriteSettings

import com.ub.smartresident.data.model.AccessPointItem
import com.ub.smartresident.data.model.CameraItem
import com.ub.smartresident.data.model.SelectedFlat
import com.ub.smartresident.ui.main.new_design_compose.dashboard.PaginatedData

/**
 * All fields are vals with defaults, so FavoriteAddState() is an idle start state: no flat chosen,
 * the cameras tab, empty pages, nothing loading or saving. An empty favoriteItems alone does not
 * show whether favorites were loaded.
 */
data class FavoriteAddState(
    // Current selected flat
    val selectedFlat: SelectedFlat? = null,

    // All flats
    val allFlats: List<SelectedFlat> = emptyList(),

    // Which tab is selected, "cameras" by default
    val selectedTab: String = "cameras",

    // Paginated data
    val cameras: PaginatedData<CameraItem> = PaginatedData(),
    val accessPoints: PaginatedData<AccessPointItem> = PaginatedData(),
    val drivePoints: PaginatedData<AccessPointItem> = PaginatedData(),

    // UI state
    val showFlatSheet: Boolean = false,
    val favoriteIds: Set<String> = emptySet(),

    // ── Loading / saving state ──
    /** True while a save operation is in progress */
    val isSaving: Boolean = false,
    /** Existing favorite items */
    val favoriteItems: List<FavoriteDisplayItem> = emptyList(),
    /** True while favorites are being loaded */
    val isLoadingFavorites: Boolean = false,
    /** Whether favorites have been loaded */
    val isFavoritesLoaded: Boolean = false,
    /** True while the list order or content differs from what was last saved */
    val hasUnsavedChanges: Boolean = false,

    /**
     * Set to `true` when a save operation fails.
     */
    val isSaveError: Boolean = false
)
