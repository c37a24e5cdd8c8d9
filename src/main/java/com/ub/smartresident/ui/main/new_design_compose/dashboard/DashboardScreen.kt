/*
 * Builds the resident dashboard. One root composable reads the dashboard view model state and, in
 * a fixed order of priority, shows either a full-screen detail screen or the tabbed home layout,
 * all inside a modal bottom sheet whose content follows the state's active sheet. Separate
 * LaunchedEffects pass the side effects of the dashboard and child view models to collector
 * objects. Other effects keep the sheet and the view model in step in both directions and report
 * camera fullscreen changes to the host. The selected bottom tab is kept in saveable local state,
 * not in the view model; the worker flag adds a counters tab, which moves the more tab from index
 * 2 to 3. The worker and more tabs embed fragments in AndroidView containers, and the fragment
 * tags let the update pass find, reuse or move each fragment and let the dispose step remove it.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.favoriteSettings.FavoriteSettingsFragment
import com.ub.smartresident.ui.main.moreNew.MoreFragment
import com.ub.smartresident.ui.main.new_design_compose.bid.BidListScreen
import com.ub.smartresident.ui.main.new_design_compose.bid.BidListViewModel
import com.ub.smartresident.ui.main.new_design_compose.bid.create.BidCreateViewModel
import com.ub.smartresident.ui.main.new_design_compose.bid.edit.BidEditViewModel
import com.ub.smartresident.ui.main.new_design_compose.bid.read.BidReadViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.ble_settings.BleSettingsSideEffect
import com.ub.smartresident.ui.main.new_design_compose.dashboard.ble_settings.BleSettingsViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.call_settings.CallSettingsViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailSideEffect
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.BannerSkeleton
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.BleSettingsScreen
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.BottomTabBar
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.CallSettingsScreen
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.CameraDetailScreen
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.CameraFullscreenScreen
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.CompanyDropdownSkeleton
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.ContactsBottomSheet
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.DevicesListSkeleton
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.DevicesTabsSkeleton
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.FlatSelectionContent
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.GuestSettingsScreen
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.NewsDetailScreen
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.NewsListScreen
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.NewsStoriesSkeleton
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.NoFlatsEmptyState
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.PassListScreen
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.ServicesContent
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.SubscriptionsBanner
import com.ub.smartresident.ui.main.new_design_compose.dashboard.components.TabItem
import com.ub.smartresident.ui.main.new_design_compose.dashboard.guest_settings.GuestSettingsViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail.NewsDetailSideEffect
import com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail.NewsDetailViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list.PassListViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.download_clip.DownloadClipScreen
import com.ub.smartresident.ui.main.new_design_compose.download_clip.DownloadClipSideEffect
import com.ub.smartresident.ui.main.new_design_compose.download_clip.DownloadClipViewModel
import com.ub.smartresident.ui.main.new_design_compose.subscription_center.SubscriptionCenterFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardData
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardFragment
import org.orbitmvi.orbit.compose.collectAsState

// MARK: - Tag for embedded MasterFragment
private const val MASTER_FRAGMENT_TAG = "master_fragment_embedded"
/**
 * Each tab composable finds its embedded fragment only through its tag, in both the update block
 * and the dispose block. So the master and more tabs must use different tag values, or one tab
 * would find and remove the other's fragment.
 */
private const val MORE_FRAGMENT_TAG = "more_fragment_embedded"
// MARK: - DashboardScreen

/**
 * Root composable for the new dashboard.
 *
 * Wraps the whole screen in a [ModalBottomSheetLayout] whose visibility follows
 * the active sheet of the view model state; the content shows either a detail
 * screen or the tabbed home content.
 */
@Composable
fun DashboardScreen(
    viewModel: DashboardViewModel,
    cameraDetailViewModel: CameraDetailViewModel,
    newsDetailViewModel: NewsDetailViewModel,
    downloadClipViewModel: DownloadClipViewModel,
    callSettingsViewModel: CallSettingsViewModel,
    guestSettingsViewModel: GuestSettingsViewModel,
    passListViewModel: PassListViewModel,
    bleSettingsViewModel: BleSettingsViewModel,
    bidListViewModel: BidListViewModel,
    bidCreateViewModel: BidCreateViewModel,
    bidReadViewModel: BidReadViewModel,
    bidEditViewModel: BidEditViewModel,
    fragmentManager: FragmentManager,
    navigation: RootNavigationListener,
    onNewsOpenImage: (url: String) -> Unit,
    onNewsOpenPdf: (url: String, title: String) -> Unit,
    onCameraFullscreenModeChanged: (Boolean) -> Unit,
    onGuestClick: (isBuilding: Boolean) -> Unit = {},
    onCountersClick: () -> Unit = {},
    onBillPayClick: () -> Unit = {},
    onBasketClick: () -> Unit = {},
    onOrdersClick: () -> Unit = {},
    onCatalogClick: () -> Unit = {},
    onShowOnboarding: () -> Unit = {},
    onShowUpdateApp: () -> Unit = {},
    onNotificationsClick: () -> Unit = {},
    onInitBle: (company: String, siteID: String, autocredit: Boolean) -> Unit = { _, _, _ -> },
    modifier: Modifier = Modifier,
) {
    // Collecting the orbit container as Compose state recomposes this function on every state
    // emission. Every branch below reads this snapshot.
    val uiState by viewModel.collectAsState()
    // The camera state is read here for two reasons: its fullscreen flag chooses the camera
    // layout, and its archive time clips feed the download clip screen.
    val cameraUiState by cameraDetailViewModel.collectAsState()
    // This is remembered here, above the content switch, so the home scroll position outlives
    // HomeContent while a detail screen covers it, and comes back when that screen closes.
    val homeScrollState = rememberScrollState()
    // This is an index into tabItems, where 0 is Home. rememberSaveable keeps it across
    // configuration changes; the clamp below corrects it if the tab count has since shrunk.
    val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }

    // skipHalfExpanded = true: the sheet is either fully expanded or hidden.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // Keyed on the flag, so observing starts each time BLE settings open, for the flat selected
    // on the dashboard.
    LaunchedEffect(uiState.showBleSettings) {
        // The lambda reads the container's current state each time it is called, not the uiState
        // captured when this effect launched. A flat change made later is therefore seen, and the
        // result is null when no flat or part is selected.
        if (uiState.showBleSettings) {
            bleSettingsViewModel.startObserving {
                viewModel.container.stateFlow.value.selectedFlat?.part?.id
            }
        }
    }

    // Drive sheet visibility from ViewModel state.
    LaunchedEffect(uiState.activeSheet) {
        // show and hide suspend while the sheet animates. A new activeSheet cancels this effect
        // and starts it again. Switching from FlatSelection to Contacts calls show again on a
        // sheet that is already expanded, so the sheet stays open and only its content changes.
        if (uiState.activeSheet != DashboardState.SheetState.Hidden) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // Detect manual sheet dismissal (swipe-down) and sync to ViewModel.
    LaunchedEffect(sheetState.isVisible) {
        // The activeSheet check stops a loop. When the view model hides the sheet, state is
        // already Hidden by the time isVisible turns false, so hideSheet is not called again.
        // After a swipe-down, state is still non-Hidden, and only then does this call sync it.
        if (!sheetState.isVisible && uiState.activeSheet != DashboardState.SheetState.Hidden) {
            viewModel.hideSheet()
        }
    }

    // Back press: hide the sheet via ViewModel, or, while the tabs show (below), go back to the Home
    // tab; a detail screen is closed by the host fragment's callback.
    val isSheetVisible = uiState.activeSheet != DashboardState.SheetState.Hidden
    // This handler is enabled only while a sheet is active. The Home-tab handler below is disabled
    // in that case, so the two never handle the same back press.
    BackHandler(enabled = isSheetVisible) { viewModel.hideSheet() }
    // This is resolved during composition because stringResource is composable and cannot be
    // called inside the onDialPhone callback that shows the toast.
    val dialErrorMessage = stringResource(R.string.dashboard_dial_error)
    // The context serves the dial intent, the toast and the camera collector. The view below is
    // handed to the other collectors.
    val context = LocalContext.current
    val view = LocalView.current
    // Side effects of the dashboard view model.
    LaunchedEffect(viewModel) {
        // Each collector is built once when its effect launches, keyed on the view model instance.
        // It therefore keeps the callbacks from that composition; newer lambdas passed to
        // DashboardScreen are not seen until the key changes.
        viewModel.container.sideEffectFlow.collect(
            DashboardSideEffectCollector(view, onShowOnboarding, onShowUpdateApp, onInitBle)
        )
    }

    // The BLE, news and download-clip flows each run in their own effect, so they collect in
    // parallel and are all cancelled when the screen leaves composition. The dashboard view model
    // is handed to each of their collectors.
    LaunchedEffect(bleSettingsViewModel) {
        bleSettingsViewModel.container.sideEffectFlow.collect(BleSettingsSideEffectCollector(onInitBle, view, viewModel))
    }

    LaunchedEffect(newsDetailViewModel) {
        newsDetailViewModel.container.sideEffectFlow.collect(NewsDetailSideEffectCollector(viewModel))
    }

    LaunchedEffect(downloadClipViewModel) {
        downloadClipViewModel.container.sideEffectFlow.collect(DownloadClipSideEffectCollector(viewModel, view))
    }

    // Notify the host about the camera fullscreen mode
    LaunchedEffect(cameraUiState.isFullscreen) {
        // This also runs on the first composition, so the host gets the initial value as well as
        // every change. The same flag switches the selectedCamera branch below between the
        // fullscreen and detail layouts.
        onCameraFullscreenModeChanged(cameraUiState.isFullscreen)
    }

    // Side effects of the camera detail view model.
    LaunchedEffect(cameraDetailViewModel) {
        // Uses `context` from `LocalContext`, while the dashboard collector uses `view`.
        // Both are captured when the effect starts.
        cameraDetailViewModel.container.sideEffectFlow.collect(
            DashboardScreenEffectCollector(viewModel, view, context, fragmentManager, cameraDetailViewModel)
        )
    }

    // -------------------------------------------------------------------------
    // Background + main content
    // -------------------------------------------------------------------------

    val bgPainter = painterResource(R.drawable.background_new)

    // The worker flag decides the tab count: four tabs for workers, three otherwise. The clamp,
    // the tab list, the labels and moreTabIndex all depend on it and must agree.
    val isWorker = uiState.isWorker
    // The saved index is kept only while it is inside the current tab count. For example, a worker
    // on tab 3 (More) who loses the worker flag fails the check 3 < 3, so the index falls back to
    // 0 instead of pointing past the last tab.
    val safeTabIndex = selectedTabIndex.intValue.takeIf { it < (if (isWorker) 4 else 3) } ?: 0
    // Writing state during composition schedules another recomposition. The inequality guard makes
    // this happen once, because the next pass computes the same safe index.
    if (safeTabIndex != selectedTabIndex.intValue) selectedTabIndex.intValue = safeTabIndex

    // The selected flag of each item comes from the index, so the list is keyed on the index as
    // well as the worker flag. For workers the tabs are Home, Services, Counters and More at
    // indices 0 to 3; otherwise they are Home, Services and More at 0 to 2. Titles stay empty
    // because the text comes from tabLabels.
    val tabItems = remember(selectedTabIndex.intValue, uiState.isWorker) {
        listOf(
            TabItem("", R.drawable.ic_tab_main_new, selectedTabIndex.intValue == 0),
            TabItem("", R.drawable.ic_tab_services, selectedTabIndex.intValue == 1),
        ) + buildList {
            if (uiState.isWorker) {
                add(TabItem("", R.drawable.ic_menu_counters, selectedTabIndex.intValue == 2))
            }
            // More is marked selected at index 3 for workers and 2 otherwise, which is the same
            // rule as moreTabIndex and the clamp limit above.
            add(TabItem("", R.drawable.ic_tab_more, selectedTabIndex.intValue == (if (uiState.isWorker) 3 else 2)))
        }
    }

    // The labels are resolved outside remember because stringResource is composable and cannot run
    // in the remember calculation.
    val homeLabel = stringResource(R.string.dashboard_tab_home)
    val servicesLabel = stringResource(R.string.dashboard_tab_services)
    val countersLabel = stringResource(R.string.bottom_nav_counters)
    val moreLabel = stringResource(R.string.dashboard_tab_more)
    // This list is rebuilt only when the worker flag changes. Its order must match tabItems entry
    // for entry, with counters inserted third for workers.
    val tabLabels = remember(uiState.isWorker) {
        listOf(homeLabel, servicesLabel) +
            (if (uiState.isWorker) listOf(countersLabel) else emptyList()) +
            listOf(moreLabel)
    }

    // The worker branch below is checked before this index, so for a worker index 2 opens the
    // master tab and More is reached only at 3.
    val moreTabIndex = if (uiState.isWorker) 3 else 2

    // -------------------------------------------------------------------------
    // ModalBottomSheetLayout at the root
    // -------------------------------------------------------------------------

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            when (uiState.activeSheet) {
                // Choosing a flat only calls selectFlat with the part id. This sheet content calls
                // hideSheet only from its close button.
                DashboardState.SheetState.FlatSelection -> {
                    FlatSelectionContent(
                        flats = uiState.allFlats,
                        currentFlat = uiState.selectedFlat,
                        onFlatSelected = { partId -> viewModel.selectFlat(partId) },
                        onCloseClick = { viewModel.hideSheet() },
                    )
                }
                // ACTION_DIAL with a tel URI opens the dialer with the number filled in, so no
                // call permission is needed. The 0.92 height fraction keeps a strip of the screen
                // visible above the sheet.
                DashboardState.SheetState.Contacts -> {
                    ContactsBottomSheet(
                        companyInfo = uiState.companyInfo,
                        isLoading = uiState.isCompanyInfoLoading,
                        onCloseClick = { viewModel.hideSheet() },
                        onDialPhone = { phone ->
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                            try {
                                // If no app can take the dial intent, starting the activity
                                // throws. Every exception is caught here and shown as a short
                                // toast, so the sheet stays open.
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                Toast.makeText(context, dialErrorMessage, Toast.LENGTH_SHORT).show()
                            }
                        },
                        modifier = Modifier.fillMaxHeight(0.92f),
                    )
                }
                // This sheet has no close callback. It is dismissed by swiping or by the back
                // press; both reach hideSheet through the visibility effect or the back handler
                // above.
                DashboardState.SheetState.ServiceBlocked -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 64.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The image is decorative: a null contentDescription makes accessibility
                        // services skip it.
                        Image(
                            painter = painterResource(R.drawable.ic_block1),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Unlike the tab labels and the dial error, these texts and colors are
                        // literals in the code, so changing or translating them means editing
                        // here.
                        Text(
                            text = "Услуга заблокирована",
                            color = Color(0xFFFAFAFA),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "Обратитесь в обслуживающую организацию",
                            color = Color(0xFF969FA8),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                // Nothing is drawn once the state is Hidden. When the view model closes a sheet,
                // activeSheet turns Hidden before hide runs, so the sheet slides out already
                // empty.
                DashboardState.SheetState.Hidden -> {}
            }
        },
        sheetBackgroundColor = DashboardColors.SheetBackground,
        sheetShape = DashboardShapes.sheetShape,
        modifier = modifier,
    ) {
        // Content switching is driven by the dashboard state.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .paint(bgPainter, contentScale = ContentScale.Crop),
        ) {
            // These are copied to locals because smart casts do not work on delegated properties.
            // The copies let the non-null branches pass them as non-null values.
            val selectedNewsId = uiState.selectedNewsId
            val selectedCamera = uiState.selectedCamera

            // Detail screens take priority over the dashboard content.
            when {
                // Only the first true branch is shown. For example, if a news id is set while
                // showBids is true, the news detail covers the bids, and clearing the id shows the
                // bids again. The call-settings callback closes the news first; otherwise this
                // higher branch would keep covering call settings.
                selectedNewsId != null -> {
                    NewsDetailScreen(
                        viewModel = newsDetailViewModel,
                        newsId = selectedNewsId,
                        onOpenImage = onNewsOpenImage,
                        onOpenPdf = onNewsOpenPdf,
                        onCallSettings = { viewModel.closeNewsDetail(); viewModel.openCallSettings() },
                    )
                }
                // No pinned items are passed from here. Paging is done by loadMoreNews in the view
                // model.
                uiState.showAllNews -> {
                    NewsListScreen(
                        news = uiState.news,
                        pinnedNews = emptyList(),
                        onBackClick = { viewModel.closeAllNews() },
                        onNewsClick = { news -> viewModel.onNewsClick(news) },
                        onLoadMore = { viewModel.loadMoreNews() },
                    )
                }
                // The create, read and edit view models pass through to BidListScreen, which owns
                // their screens.
                uiState.showBids -> {
                    BidListScreen(
                        viewModel = bidListViewModel,
                        onBackClick = { viewModel.closeBids() },
                        bidCreateViewModel = bidCreateViewModel,
                        bidReadViewModel = bidReadViewModel,
                        bidEditViewModel = bidEditViewModel,
                    )
                }
                // Call settings has its own view model. Only the back action touches dashboard
                // state.
                uiState.showCallSettings -> {
                    CallSettingsScreen(
                        viewModel = callSettingsViewModel,
                        onBackClick = { viewModel.closeCallSettings() },
                    )
                }
                // Back and close-all both call closePassList. The screen then falls through to the
                // next true flag, so guest settings shows again if it is still open.
                uiState.showPassList -> {
                    PassListScreen(
                        viewModel = passListViewModel,
                        onBack = { viewModel.closePassList() },
                        onCloseAll = { viewModel.closePassList() },
                    )
                }
                // Guest settings ranks below the pass list, so opening a pass from here covers
                // this screen without closing it.
                uiState.showGuestSettings -> {
                    GuestSettingsScreen(
                        viewModel = guestSettingsViewModel,
                        onBackClick = { viewModel.closeGuestSettings() },
                        onAddPassClick = { viewModel.openPassList() },
                    )
                }
                // The BLE effect above starts observing when this flag turns true. The toggle here
                // writes through the dashboard view model rather than the BLE one.
                uiState.showBleSettings -> {
                    BleSettingsScreen(
                        viewModel = bleSettingsViewModel,
                        onEnabledChange = { enabled ->
                            viewModel.setBleEnabled(enabled)
                        },
                        onBackClick = {
                            viewModel.closeBleSettings()
                        },
                    )
                }
                // The time clips come from the camera view model's archive state. This screen
                // ranks above selectedCamera, so it covers the camera detail, and closing it
                // returns there.
                uiState.showDownloadClip -> {
                    DownloadClipScreen(
                        viewModel = downloadClipViewModel,
                        timeStamp = uiState.downloadClipTimeStamp,
                        token = uiState.downloadClipToken,
                        timeClips = cameraUiState.archiveTimeClips,
                        onBackClick = {
                            viewModel.closeDownloadClip()
                        },
                    )
                }
                // The camera is the lowest-priority detail screen, so any other detail flag set at
                // the same time hides it.
                selectedCamera != null -> {
                    if (cameraUiState.isFullscreen) {
                        CameraFullscreenScreen(viewModel = cameraDetailViewModel)
                    } else {
                        CameraDetailScreen(
                            viewModel = cameraDetailViewModel,
                            camera = selectedCamera,
                            availableServices = uiState.availableServices,
                            isServicesLoaded = uiState.isServicesLoaded,
                        )
                    }
                }
                else -> {
                    // This handler exists only while the tabs are shown. On any tab other than
                    // Home it returns to Home. On Home it is disabled, so back falls through to
                    // the host.
                    BackHandler(enabled = !isSheetVisible && selectedTabIndex.intValue != 0) { selectedTabIndex.intValue = 0 }
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .statusBarsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The weight gives the tab content all the height left after the banners
                        // and the tab bar take their measured size. Banners therefore push the
                        // content up instead of covering it.
                        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                            when {
                                selectedTabIndex.intValue == 0 -> {
                                    // screenState decides only the Home tab's body. The services
                                    // tab checks only NoFlats, and the master and more tabs ignore
                                    // it.
                                    when (uiState.screenState) {
                                        DashboardState.ScreenState.Loading -> {
                                            LoadingSkeleton()
                                        }
                                        DashboardState.ScreenState.NoFlats -> {
                                            NoFlatsEmptyState(
                                                isRefreshing = uiState.isRefreshing,
                                                onRefresh = { viewModel.onRefresh() },
                                            )
                                        }
                                        DashboardState.ScreenState.Error -> {
                                            // Retry goes to retryLoad, separate from the onRefresh
                                            // used by the pull-to-refresh paths.
                                            ErrorState(onRetry = { viewModel.retryLoad() })
                                        }
                                        DashboardState.ScreenState.Content -> {
                                            // HomeContent receives the whole state and the hoisted
                                            // scroll state. Every user action is routed back to a
                                            // dashboard view model method or to the navigation
                                            // listener.
                                            HomeContent(
                                                state = uiState,
                                                scrollState = homeScrollState,
                                                onEquipmentTabSelected = { tab -> viewModel.selectEquipmentTab(tab) },
                                                onCompanyClick = { viewModel.showFlatSelectionSheet() },
                                                onCallClick = { viewModel.showContactsSheet() },
                                                onNotificationsClick = onNotificationsClick,
                                                onLoadMoreCameras = { viewModel.loadMoreCameras() },
                                                onLoadMoreAccessPoints = { viewModel.loadMoreAccessPoints() },
                                                onLoadMoreDrivePoints = { viewModel.loadMoreDrivePoints() },
                                                onOpenAccessPoint = { item -> viewModel.openAccessPoint(item) },
                                                onCameraClick = { camera -> viewModel.onCameraClick(camera) },
                                                onAccessPointCameraClick = { camera -> viewModel.onAccessPointCameraClick(camera) },
                                                onNewsClick = { news -> viewModel.onNewsClick(news) },
                                                onAllNewsClick = { viewModel.openAllNews() },
                                                onOpenFavoriteSettings = {
                                                    navigation.navigateToDirect(FavoriteSettingsFragment())
                                                },
                                                onRefresh = { viewModel.onRefresh() },
                                            )
                                        }
                                    }
                                }

                                selectedTabIndex.intValue == 1 -> {
                                    // NoFlats shows the same empty state as Home. Otherwise the
                                    // body depends on selectedFlat; when it is null, for example
                                    // while loading, the box stays blank.
                                    if (uiState.screenState == DashboardState.ScreenState.NoFlats) {
                                        NoFlatsEmptyState(
                                            isRefreshing = uiState.isRefreshing,
                                            onRefresh = { viewModel.onRefresh() },
                                        )
                                    } else uiState.selectedFlat?.let { flat ->
                                        val bleKeyEnabled = uiState.bleKey?.enabled == true
                                        // Missing values get opposite defaults. With no bleKey,
                                        // enabled becomes false (== true on null) while handsFree
                                        // becomes true (!= false on null).
                                        val bleKeyHandsFree = uiState.bleKey?.handsFree != false
                                        ServicesContent(
                                            selectedFlat = flat,
                                            availableServices = uiState.availableServices,
                                            isServicesLoaded = uiState.isServicesLoaded,
                                            isRefreshing = uiState.isRefreshing,
                                            onRefresh = { viewModel.onRefresh() },
                                            onCompanyClick = { viewModel.showFlatSelectionSheet() },
                                            onCallClick = { viewModel.showContactsSheet() },
                                            onNotificationsClick = onNotificationsClick,
                                            onBidClick = { viewModel.openBids() },
                                            onGuestClick = onGuestClick,
                                            onCountersClick = onCountersClick,
                                            onBillPayClick = onBillPayClick,
                                            onBasketClick = onBasketClick,
                                            onOrdersClick = onOrdersClick,
                                            onCatalogClick = onCatalogClick,
                                            isBleKeyEnabled = bleKeyEnabled,
                                            isBleKeyHandsFree = bleKeyHandsFree,
                                            onBleKeyEnabledChange = { enabled -> viewModel.setBleEnabled(enabled) },
                                            onBleKeyCardClick = { viewModel.openBleSettings() },
                                            onGenerateBleKey = { openDoorKey ->
                                                viewModel.refreshBleKey(openDoorKey)
                                            },
                                            basketCount = uiState.basketCount,
                                            ordersCount = uiState.ordersCount,
                                        )
                                    }
                                }

                                // For workers index 2 is the counters slot, which hosts the
                                // embedded master fragment. This check runs before the more-tab
                                // check.
                                isWorker && selectedTabIndex.intValue == 2 -> {
                                    MasterTabContent(fragmentManager = fragmentManager)
                                }
                                // When no branch matches, the box stays empty. The clamp above
                                // keeps the index within the tabs this when covers.
                                selectedTabIndex.intValue == moreTabIndex -> {
                                    MoreTabContent(fragmentManager = fragmentManager)
                                }
                            }
                        }

                        // VPN / No-internet banner — shows at the bottom, above navigation
                        if (uiState.isVpnActive || uiState.isNoInternet) {
                            // When there is no connection and a VPN is also active, the
                            // no-internet text wins because it is checked first.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color(0xFFD8400C)),
                            ) {
                                Text(
                                    text = if (uiState.isNoInternet) {
                                        "Нет подключения к интернету"
                                    } else {
                                        "Для стабильной работы приложения отключите VPN"
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 6.dp),
                                    color = Color.White,
                                    fontSize = 13.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }

                        // Subscriptions banner — above navigation, only on Home tab
                        if (selectedTabIndex.intValue == 0 &&
                            uiState.screenState == DashboardState.ScreenState.Content &&
                            uiState.showSubscriptionsBanner
                        ) {
                            // The banner is shown only when three conditions hold: Home tab,
                            // Content state and the view model flag. Its action opens the
                            // subscription center through the navigation listener.
                            SubscriptionsBanner(
                                onDetailsClick = {
                                    navigation.navigateToDirect(SubscriptionCenterFragment())
                                },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }

                        // A tab click stores the index straight into saveable state. Item order in
                        // tabItems sets the index: for a non-worker, the third item is More at
                        // index 2.
                        BottomTabBar(
                            tabs = tabItems,
                            tabLabels = tabLabels,
                            onTabClick = { index -> selectedTabIndex.intValue = index },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}

// -------------------------------------------------------------------------
// Skeleton & error states
// -------------------------------------------------------------------------

@Composable
private fun LoadingSkeleton() {
    // The placeholders follow the Home layout from top to bottom: company dropdown, news stories,
    // banner, device tabs and device list. This skeleton is used only by the Home tab's Loading
    // state.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CompanyDropdownSkeleton()
        Spacer(modifier = Modifier.height(10.dp))
        NewsStoriesSkeleton()
        Spacer(modifier = Modifier.height(19.dp))
        BannerSkeleton()
        Spacer(modifier = Modifier.height(19.dp))
        DevicesTabsSkeleton()
        Spacer(modifier = Modifier.height(16.dp))
        DevicesListSkeleton()
    }
}

@Composable
private fun ErrorState(onRetry: () -> Unit) {
    // This fills the tab area and centers a title above a retry button, whose click goes straight
    // to the onRetry callback.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.dashboard_error_title),
                color = DashboardColors.SheetTextPrimary,
                fontSize = 16.sp,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = onRetry,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = DashboardColors.SheetSurface,
                ),
            ) {
                Text(
                    text = stringResource(R.string.dashboard_retry_button),
                    color = DashboardColors.SheetTextPrimary,
                )
            }
        }
    }
}

/**
 * This draws one label centered in the full available area, in the sheet text color.
 */
@Composable
private fun StubTab(label: String) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = DashboardColors.SheetTextPrimary,
            fontSize = 24.sp,
        )
    }
}

@Composable
private fun MasterTabContent(fragmentManager: FragmentManager) {
    // When this tab leaves composition, through a tab switch, a detail screen or loss of the
    // worker flag, the tagged fragment is removed. commitAllowingStateLoss lets the removal go
    // through even after the host has saved its state.
    DisposableEffect(fragmentManager) {
        onDispose {
            fragmentManager.findFragmentByTag(MASTER_FRAGMENT_TAG)?.let { fragment ->
                fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
    }
    // The FrameLayout is only a container for the fragment. The factory runs once for each time
    // this composable enters composition.
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                // Fragment transactions need a container id. A newly generated id gives each
                // container its own id in the hierarchy, so a replace targets this instance.
                id = View.generateViewId()
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { frameLayout ->
            val existingFragment = fragmentManager.findFragmentByTag(MASTER_FRAGMENT_TAG)
            if (existingFragment == null) {
                // With no fragment under the tag, a new one is put into this container. The commit
                // is asynchronous, so the fragment attaches on a later frame.
                fragmentManager.beginTransaction()
                    .replace(
                        frameLayout.id,
                        IssueDashboardFragment.newInstance(
                            IssueDashboardData()
                        ),
                        MASTER_FRAGMENT_TAG
                    )
                    .commitAllowingStateLoss()
            } else if (existingFragment.view?.parent != frameLayout) {
                // The fragment exists but is not inside this container: it may have come from an
                // earlier container, or its view may still be null and so have no parent. It is
                // removed synchronously with commitNow so the replace below does not find it, and
                // a fresh instance is created instead of moving the old one.
                fragmentManager.beginTransaction()
                    .remove(existingFragment)
                    .commitNowAllowingStateLoss()
                // The new fragment is built from an empty IssueDashboardData and placed in this
                // container under the same tag.
                fragmentManager.beginTransaction()
                    .replace(
                        frameLayout.id,
                        IssueDashboardFragment.newInstance(
                            IssueDashboardData()
                        ),
                        MASTER_FRAGMENT_TAG
                    )
                    .commitAllowingStateLoss()
            }
        }
    )
}

@Composable
private fun MoreTabContent(fragmentManager: FragmentManager) {
    // This follows the master tab's pattern with MoreFragment. Removal on dispose keeps a More
    // fragment from lingering after the user leaves the tab.
    DisposableEffect(fragmentManager) {
        onDispose {
            fragmentManager.findFragmentByTag(MORE_FRAGMENT_TAG)?.let { fragment ->
                fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
    }
    // The container is created once for each time the tab enters composition. The update block
    // below attaches the fragment to it.
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                // A newly generated id lets the replace below target this container and no earlier
                // one.
                id = View.generateViewId()
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { frameLayout ->
            val existingFragment = fragmentManager.findFragmentByTag(MORE_FRAGMENT_TAG)
            if (existingFragment == null) {
                // With no tagged fragment, a new MoreFragment is committed asynchronously into
                // this container.
                fragmentManager.beginTransaction()
                    .replace(frameLayout.id, MoreFragment(), MORE_FRAGMENT_TAG)
                    .commitAllowingStateLoss()
            } else if (existingFragment.view?.parent != frameLayout) {
                // A More fragment that is detached from this container, or has no view yet, is
                // removed synchronously first. The commit below then adds a new instance rather
                // than moving the old one.
                fragmentManager.beginTransaction()
                    .remove(existingFragment)
                    .commitNowAllowingStateLoss()
                // The replacement goes under the same tag, so the dispose step and later update
                // passes can find it.
                fragmentManager.beginTransaction()
                    .replace(frameLayout.id, MoreFragment(), MORE_FRAGMENT_TAG)
                    .commitAllowingStateLoss()
            }
        }
    )
}
