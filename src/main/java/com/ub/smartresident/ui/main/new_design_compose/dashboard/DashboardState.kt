/*
 * Holds everything the dashboard screen shows as one immutable value: the selected and available
 * flats, paginated news, cameras, access and drive points, favourites, counters, service and
 * network flags, and which sheet or dialog is open. The defaults describe the starting screen:
 * loading, no flat selected, empty lists and every sheet and dialog closed.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.data.model.AccessPointItem
import com.ub.smartresident.data.model.BleKey
import com.ub.smartresident.data.model.CameraItem
import com.ub.smartresident.data.model.CompanyInfo
import com.ub.smartresident.data.model.NewsItem
import com.ub.smartresident.data.model.SelectedFlat
import com.ub.smartresident.data.remote.dto.FavoriteItemDto

/**
 * All properties are vals with defaults, so DashboardState() is the initial state and any change
 * means building a new instance, usually through the generated copy; equality is structural, so
 * two states with equal fields compare equal.
 */
data class DashboardState(
    val screenState: ScreenState = ScreenState.Loading,
    val isRefreshing: Boolean = false,
    val isWorker: Boolean = false,
    val selectedFlat: SelectedFlat? = null,
    val allFlats: List<SelectedFlat> = emptyList(),
    val news: PaginatedData<NewsItem> = PaginatedData(),
    val pinnedNews: List<NewsItem> = emptyList(),
    val isBannersLoaded: Boolean = false,
    val cameras: PaginatedData<CameraItem> = PaginatedData(),
    val accessPoints: PaginatedData<AccessPointItem> = PaginatedData(),
    val drivePoints: PaginatedData<AccessPointItem> = PaginatedData(),
    val favoriteItems: List<FavoriteItemDto> = emptyList(),
    val isFavoritesLoaded: Boolean = false,
    val basketCount: Int = 0,
    val ordersCount: Int = 0,
    val companyInfo: CompanyInfo? = null,
    val isCompanyInfoLoading: Boolean = false,
    val isAliasesLoaded: Boolean = false,
    val availableServices: Set<String> = emptySet(),
    val isServicesLoaded: Boolean = false,
    val showSubscriptionsBanner: Boolean = false,
    val isVpnActive: Boolean = false,
    val isNoInternet: Boolean = false,
    val availableEquipmentTabs: List<String> = emptyList(),
    val selectedEquipmentTab: String = "",
    val openingAccessPointIds: Set<String> = emptySet(),
    val activeSheet: SheetState = SheetState.Hidden,
    val selectedCamera: CameraItem? = null,
    val selectedNewsId: String? = null,
    val showAllNews: Boolean = false,
    val showBids: Boolean = false,
    val showDownloadClip: Boolean = false,
    val showCallSettings: Boolean = false,
    val showGuestSettings: Boolean = false,
    val showPassList: Boolean = false,
    val isPinServiceEnabled: Boolean = false,
    val showBleSettings: Boolean = false,
    val downloadClipTimeStamp: Long = 0L,
    val downloadClipToken: String = "",
    val bleKey: BleKey? = null
) {
    // The screen is in exactly one of these four modes at a time, starting in Loading.
    enum class ScreenState { Loading, Content, NoFlats, Error }
    // Because activeSheet holds a single value, at most one of these sheets is open at once;
    // Hidden means none.
    enum class SheetState { Hidden, FlatSelection, Contacts, ServiceBlocked }
}
