/*
 * Draws the home dashboard from one DashboardState: a toolbar for the selected flat, then a
 * pull-to-refresh scrolling column of news stories, pinned-news banners, equipment tabs and the
 * list for the chosen tab. HomeContent only reads state and passes every click, refresh and
 * load-more request up through callbacks. For each section it chooses between a skeleton, real
 * content or nothing, based on that section's loaded flag and item count. It resolves the selected
 * tab against the available tabs and hands the result to EquipmentSection, which shows the
 * skeleton, empty state or list for that one tab.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ub.smartresident.R
import com.ub.smartresident.data.model.AccessPointItem
import com.ub.smartresident.data.model.CameraItem
import com.ub.smartresident.data.model.NewsItem
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.AccessPointsEmptyState
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.AccessPointsList
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.BannerCarousel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.BannerSkeleton
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.CamerasEmptyState
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.CamerasList
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.CompanyDropdownSkeleton
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.DashboardToolbar
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.DevicesListSkeleton
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.DevicesTabsSkeleton
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.EquipmentTabsRow
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.FavoritesEmptyState
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.FavoritesList
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.NewsCarousel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.NewsStoriesSkeleton

/**
 * Lays out the whole screen. Only the notifications, access-point camera, favorite-settings and
 * refresh callbacks default to no-ops, so every other handler must be supplied by the caller.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeContent(
    state: DashboardState,
    scrollState: ScrollState,
    onEquipmentTabSelected: (String) -> Unit,
    onCompanyClick: () -> Unit,
    onCallClick: () -> Unit,
    onNotificationsClick: () -> Unit = {},
    onLoadMoreCameras: () -> Unit,
    onLoadMoreAccessPoints: () -> Unit,
    onLoadMoreDrivePoints: () -> Unit,
    onOpenAccessPoint: (AccessPointItem) -> Unit,
    onCameraClick: (CameraItem) -> Unit,
    onAccessPointCameraClick: (String) -> Unit = {},
    onNewsClick: (NewsItem) -> Unit,
    onAllNewsClick: () -> Unit,
    onOpenFavoriteSettings: () -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    // The indicator's spinning is tied to state.isRefreshing. It keeps spinning until the caller
    // flips that flag back, because onRefresh only notifies the caller.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = onRefresh,
    )

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The toolbar appears only once a flat is selected. Until then, CompanyDropdownSkeleton
        // stands in for it inside the scrolling area.
        state.selectedFlat?.let { selectedFlat ->
            DashboardToolbar(
                selectedFlat = selectedFlat,
                onCompanyClick = onCompanyClick,
                onNotificationsClick = onNotificationsClick,
                onCallClick = onCallClick,
                notificationsEnabled = false,
            )
        }
        // weight(1f) gives the Box the height left below the toolbar, so the scrolling column has
        // bounded height. pullRefresh sits on the Box so it catches the nested column's
        // overscroll.
        Box(modifier = Modifier.weight(1f).pullRefresh(pullRefreshState)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
        ) {
            // While refreshing, every section becomes a skeleton regardless of its loaded flags.
            // The spacers (10, 19, 19, 16 dp) match the normal layout so placeholders sit where
            // content will appear.
            if (state.isRefreshing) {
                // Full skeleton layout during pull-to-refresh
                Spacer(modifier = Modifier.height(10.dp))
                NewsStoriesSkeleton()
                Spacer(modifier = Modifier.height(19.dp))
                BannerSkeleton()
                Spacer(modifier = Modifier.height(19.dp))
                DevicesTabsSkeleton()
                Spacer(modifier = Modifier.height(16.dp))
                DevicesListSkeleton()
            } else {
                // With no flat selected, this placeholder replaces the missing toolbar.
                if (state.selectedFlat == null) {
                    CompanyDropdownSkeleton()
                }
                Spacer(modifier = Modifier.height(10.dp))

                // The skeleton test uses items but the carousel uses allItems. If news is loaded
                // and allItems is empty, neither branch runs and the section and its spacer
                // vanish.
                val allNews = state.news.allItems
                val banners = state.pinnedNews

                if (!state.news.isLoaded && state.news.items.isEmpty()) {
                    NewsStoriesSkeleton()
                    Spacer(modifier = Modifier.height(19.dp))
                } else if (allNews.isNotEmpty()) {
                    NewsCarousel(
                        newsItems = allNews,
                        onNewsClick = onNewsClick,
                        onAllNewsClick = onAllNewsClick,
                    )
                    Spacer(modifier = Modifier.height(19.dp))
                }

                // Banners follow the same three outcomes as news, keyed on isBannersLoaded. A
                // banner tap goes to the same onNewsClick handler as a story.
                if (!state.isBannersLoaded && banners.isEmpty()) {
                    BannerSkeleton()
                    Spacer(modifier = Modifier.height(19.dp))
                } else if (banners.isNotEmpty()) {
                    BannerCarousel(
                        banners = banners,
                        onBannerClick = onNewsClick,
                    )
                    Spacer(modifier = Modifier.height(19.dp))
                }

                // Falls back to the first available tab when the stored selection is no longer
                // offered. For example, tabs ["camera", "accessPoint"] with "favorites" selected
                // yield "camera". No tabs yields "".
                val effectiveTab = when {
                    state.availableEquipmentTabs.isEmpty() -> ""
                    state.selectedEquipmentTab in state.availableEquipmentTabs -> state.selectedEquipmentTab
                    else -> state.availableEquipmentTabs.firstOrNull().orEmpty()
                }

                // The device area waits first for a flat and then for both aliases and services.
                // Until both have loaded, the tabs and list show as skeletons.
                if (state.selectedFlat == null) {
                    DevicesTabsSkeleton()
                    Spacer(modifier = Modifier.height(16.dp))
                    DevicesListSkeleton()
                } else if (!state.isAliasesLoaded || !state.isServicesLoaded) {
                    // Aliases or services not loaded yet — show skeleton
                    DevicesTabsSkeleton()
                    Spacer(modifier = Modifier.height(16.dp))
                    DevicesListSkeleton()
                } else {
                    // With no tabs the row is hidden, but EquipmentSection is still called with an
                    // empty tab. In that case only its final fallback branch can match.
                    if (state.availableEquipmentTabs.isNotEmpty()) {
                        EquipmentTabsRow(
                            tabs = state.availableEquipmentTabs,
                            selectedTab = effectiveTab,
                            onTabClick = onEquipmentTabSelected,
                        )
                    }

                    EquipmentSection(
                        state = state,
                        selectedEquipmentTab = effectiveTab,
                        onLoadMoreCameras = onLoadMoreCameras,
                        onLoadMoreAccessPoints = onLoadMoreAccessPoints,
                        onLoadMoreDrivePoints = onLoadMoreDrivePoints,
                        onOpenAccessPoint = onOpenAccessPoint,
                        onCameraClick = onCameraClick,
                        onAccessPointCameraClick = onAccessPointCameraClick,
                        onOpenFavoriteSettings = onOpenFavoriteSettings,
                    )
                }
            }
        }
        // The indicator is drawn after the column in the same Box, so it overlays the content at
        // the top center.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
        } // end Box
    } // end Column
}

/**
 * Renders the body for a single equipment tab. Its when picks exactly one branch, or none, from
 * the tab key and that tab's loading state.
 */
@Composable
private fun EquipmentSection(
    state: DashboardState,
    selectedEquipmentTab: String,
    onLoadMoreCameras: () -> Unit,
    onLoadMoreAccessPoints: () -> Unit,
    onLoadMoreDrivePoints: () -> Unit,
    onOpenAccessPoint: (AccessPointItem) -> Unit,
    onCameraClick: (CameraItem) -> Unit,
    onAccessPointCameraClick: (String) -> Unit = {},
    onOpenFavoriteSettings: () -> Unit = {},
) {
    // Each flag needs the tab key both to be in availableEquipmentTabs and to equal the selected
    // tab. A selection absent from the list therefore matches no tab branch.
    val hasFavorites =
        state.availableEquipmentTabs.contains("favorites")
    val hasCamera =
        state.availableEquipmentTabs.contains("camera")
    val hasAccessPoint =
        state.availableEquipmentTabs.contains("accessPoint")
    val hasDrivePoint =
        state.availableEquipmentTabs.contains("drivePoint")
    val isFavoritesTab = hasFavorites && selectedEquipmentTab == "favorites"
    val isCameraTab = hasCamera && selectedEquipmentTab == "camera"
    val isAccessPointTab =
        hasAccessPoint && selectedEquipmentTab == "accessPoint"
    val isDrivePointTab =
        hasDrivePoint && selectedEquipmentTab == "drivePoint"

    // Within each tab, the checks run in the order not loaded, then empty, then list. An empty,
    // unloaded collection therefore shows a skeleton, not an empty state. If no branch matches,
    // nothing is drawn.
    when {
        isFavoritesTab && !state.isFavoritesLoaded -> {
            DevicesListSkeleton()
        }

        // Favorites that have loaded but contain nothing show an empty state, which links to the
        // favorite settings.
        isFavoritesTab && state.favoriteItems.isEmpty() -> {
            FavoritesEmptyState(onOpenFavoriteSettings = onOpenFavoriteSettings)
        }

        isFavoritesTab -> {
            // Besides favoriteItems, the list receives the full camera, access point and drive
            // point collections and the ids currently opening. The edit action reuses
            // onOpenFavoriteSettings.
            FavoritesList(
                favorites = state.favoriteItems,
                cameras = state.cameras.allItems,
                accessPoints = state.accessPoints.allItems,
                drivePoints = state.drivePoints.allItems,
                onCameraClick = onCameraClick,
                onOpenAccessPoint = onOpenAccessPoint,
                onCameraPreviewClick = onAccessPointCameraClick,
                openingAccessPointIds = state.openingAccessPointIds,
                onEditFavorites = onOpenFavoriteSettings,
            )
        }

        isAccessPointTab && !state.accessPoints.isLoaded -> {
            DevicesListSkeleton()
        }

        isAccessPointTab && state.accessPoints.isEmpty -> {
            AccessPointsEmptyState()
        }

        isAccessPointTab -> {
            // canLoadMore is true only when hasMore is true and no page is loading. For example,
            // hasMore true with isLoadingMore true gives false.
            AccessPointsList(
                items = state.accessPoints.allItems,
                onOpenClick = onOpenAccessPoint,
                onLoadMore = onLoadMoreAccessPoints,
                canLoadMore = state.accessPoints.hasMore && !state.accessPoints.isLoadingMore,
                openingAccessPointIds = state.openingAccessPointIds,
                onCameraPreviewClick = onAccessPointCameraClick,
            )
        }

        isDrivePointTab && !state.drivePoints.isLoaded -> {
            DevicesListSkeleton()
        }

        isDrivePointTab && state.drivePoints.isEmpty -> {
            // Drive points reuse the access point empty state with their own title string.
            AccessPointsEmptyState(title = stringResource(R.string.dashboard_drive_points_not_found))
        }

        isDrivePointTab -> {
            // Drive points use the same list and open handler as access points. Only the data, the
            // load-more callback and the paging flags differ.
            AccessPointsList(
                items = state.drivePoints.allItems,
                onOpenClick = onOpenAccessPoint,
                onLoadMore = onLoadMoreDrivePoints,
                canLoadMore = state.drivePoints.hasMore && !state.drivePoints.isLoadingMore,
                openingAccessPointIds = state.openingAccessPointIds,
                onCameraPreviewClick = onAccessPointCameraClick,
            )
        }

        isCameraTab && !state.cameras.isLoaded -> {
            DevicesListSkeleton()
        }

        isCameraTab && state.cameras.isEmpty -> {
            CamerasEmptyState()
        }

        // Cameras page the same way: canLoadMore combines hasMore with not isLoadingMore.
        isCameraTab -> {
            CamerasList(
                cameras = state.cameras.allItems,
                onCameraClick = onCameraClick,
                onLoadMore = onLoadMoreCameras,
                canLoadMore = state.cameras.hasMore && !state.cameras.isLoadingMore,
            )
        }

        // Fallback for when there are no tabs yet and aliases have not loaded. With no tabs and
        // aliases loaded, nothing is drawn.
        state.availableEquipmentTabs.isEmpty() && !state.isAliasesLoaded -> {
            DevicesListSkeleton()
        }
    }
}
