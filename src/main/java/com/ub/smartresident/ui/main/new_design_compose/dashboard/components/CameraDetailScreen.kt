/*
 * Renders the detail screen for one camera: a top bar with the address, a middle area that shows a
 * live player, an archive player or a "service blocked" placeholder, door controls under the live
 * player, and a bottom Live/Archive tab bar. All data comes from the CameraDetailViewModel Orbit
 * container, collected as state. User actions go straight back to the view model through lambdas
 * and method references. Effects tie the view model to composition: loading per camera id, player
 * enter/leave calls, system-bar and keep-screen-on changes driven by side effects, a three-second
 * auto-hide of controls, and forwarding of lifecycle pause and resume.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.ub.smartresident.R
import com.ub.smartresident.data.model.CameraItem
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraArchivePlayerKind
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailSideEffect
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailState
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailTab
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardTypography
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

import kotlinx.coroutines.delay

import org.orbitmvi.orbit.compose.collectAsState

/**
 * Private colour constants used by this screen's composables. Compose reads each literal as ARGB
 * with alpha first, so the 0x75 and 0x59 values are translucent.
 */
private val SurfaceDark = Color(0xFF1D2023)
private val TextPrimaryWhite = Color(0xFFFAFAFA)
private val TextSecondaryGray = Color(0xFF969FA8)
private val TextTertiaryTransparent = Color(0x75FFFFFF)
private val AccentRed = Color(0xFFD8400C)
private val BorderDark = Color(0x597F8C99)
private val TabInactiveIcon = Color(0xFF6E7782)
private val TabBarBackground = Color(0xFF000000)

/**
 * Entry composable for a single camera. availableServices and isServicesLoaded control the blocked
 * placeholder. With the defaults (empty set, loaded = true), the Live tab has no "app_call", so
 * once loading ends without an error the Live tab shows the placeholder. Callers therefore have to
 * pass the real service set, or pass isServicesLoaded = false while that set is still unknown.
 */
@Composable
fun CameraDetailScreen(
    viewModel: CameraDetailViewModel,
    camera: CameraItem,
    modifier: Modifier = Modifier,
    availableServices: Set<String> = emptySet(),
    isServicesLoaded: Boolean = true
) {
    // collectAsState turns the Orbit state flow into Compose State. Reading it through the
    // delegate makes this function recompose on every state change.
    val state by viewModel.collectAsState()

    // Keyed on the id only, so the effect runs on first composition and again only when a
    // different camera id arrives. A new CameraItem with the same id does not reload.
    LaunchedEffect(camera.id) {
        viewModel.loadCamera(camera)
    }

    // Pairs the enter and leave calls. When camera.id changes, Compose runs the old onDispose
    // before the new effect, so onPlayerScreenLeft for the old camera comes before
    // onPlayerScreenEntered for the new one.
    DisposableEffect(camera.id) {
        viewModel.onPlayerScreenEntered()
        onDispose {
            viewModel.onPlayerScreenLeft()
        }
    }

    // The host view gives access to its context (for the Activity window) and to keepScreenOn.
    // Both are needed by the side-effect handlers below.
    val view = LocalView.current

    // Keyed on the view model, so this collector survives recomposition and camera changes. It
    // restarts only for a new view model instance, and it is cancelled when the screen leaves
    // composition.
    LaunchedEffect(viewModel) {
        viewModel.container.sideEffectFlow.collect { effect ->
            when (effect) {
                is CameraDetailSideEffect.RequestLandscape -> {
                    // Window control works only when the view's context is itself an Activity. For
                    // any other context this side effect does nothing.
                    if (view.context is android.app.Activity) {
                        val window = (view.context as android.app.Activity).window
                        // Hides both status and navigation bars. With the transient-by-swipe
                        // behaviour, a swipe from the edge shows the bars briefly and they hide
                        // again without a further call. keepScreenOn stops the display from
                        // sleeping while this view is attached.
                        val controller = WindowCompat.getInsetsController(window, view)
                        controller.hide(WindowInsetsCompat.Type.systemBars())
                        controller.systemBarsBehavior =
                            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        view.keepScreenOn = true
                    }
                }
                is CameraDetailSideEffect.ExitLandscape -> {
                    // Reverses RequestLandscape: the bars are shown again and the screen may
                    // sleep. systemBarsBehavior is left as RequestLandscape set it.
                    if (view.context is android.app.Activity) {
                        val window = (view.context as android.app.Activity).window
                        val controller = WindowCompat.getInsetsController(window, view)
                        controller.show(WindowInsetsCompat.Type.systemBars())
                        view.keepScreenOn = false
                    }
                }
                is CameraDetailSideEffect.ShowMessage,
                is CameraDetailSideEffect.GoBack -> Unit
                else -> Unit
            }
        }
    }

    // Auto-hide controls after 3 seconds
    LaunchedEffect(state.controlsVisible) {
        // The effect is keyed on controlsVisible. When the value turns true, a 3000 ms timer
        // starts. If it turns false earlier, the key change cancels the timer before hideControls
        // runs. While it stays true, the timer is not restarted by other state changes.
        if (state.controlsVisible) {
            delay(3000)
            viewModel.hideControls()
        }
    }

    // Forwards only ON_PAUSE and ON_RESUME to the view model. A LifecycleRegistry replays the
    // events up to the current state to a newly added observer, so registering while resumed calls
    // onAppForegrounded at once. The observer is re-registered when the owner or camera changes,
    // and onDispose removes it so the lifecycle keeps no reference after the screen leaves.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, camera.id) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> viewModel.onAppBackgrounded()
                Lifecycle.Event.ON_RESUME -> viewModel.onAppForegrounded()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The speed sheet wraps the whole screen as its content. Its visibility and current speed come
    // from state, and choosing a speed or dismissing the sheet reports back to the view model,
    // which decides when it closes.
    SpeedSelectorBottomSheet(
        visible = state.showSpeedSelector,
        currentSpeed = state.archivePlaySpeed,
        onSpeedSelected = { viewModel.setArchivePlaySpeed(it) },
        onDismiss = { viewModel.hideSpeedSelector() }
    ) {
    // Only the status-bar inset is applied here. The navigation-bar inset is taken by the spacer
    // at the bottom of the tab bar, so the black background still reaches both screen edges.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // The navbar and tab bar take their natural height. The middle area gets weight(1f), so it
        // fills whatever height is left between them.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Navbar
            CameraDetailNavbar(
                address = state.address,
                onBackClick = { viewModel.onBackClick() }
            )

            // The Live tab needs "app_call" whatever the player kind, while archive availability
            // depends on the archive player kind below.
            val hasAppCall = availableServices.contains("app_call")
            // ZENTARIX archives need "cloud_archive" and CLOUD_RTSP archives need "app_call". Any
            // other player kind counts as available without a service check.
            val isArchiveAvailable = when (state.archivePlayerKind) {
                CameraArchivePlayerKind.ZENTARIX -> availableServices.contains("cloud_archive")
                CameraArchivePlayerKind.CLOUD_RTSP -> availableServices.contains("app_call")
                else -> true
            }
            // && binds tighter than ||, so the check reads: services known, not loading, no error,
            // and either the selected tab is Live without app_call or Archive without its service.
            // Example: services {"app_call"}, ZENTARIX archive → Live is shown, but Archive is
            // blocked because "cloud_archive" is missing.
            val shouldShowServiceBlocked = isServicesLoaded && !state.isLoading && state.error == null &&
                (state.selectedTab == CameraDetailTab.LIVE && !hasAppCall ||
                 state.selectedTab == CameraDetailTab.ARCHIVE && !isArchiveAvailable)

            // The placeholder replaces only the weighted middle area. The navbar and tabs stay, so
            // the user can still go back or switch tabs.
            if (shouldShowServiceBlocked) {
                CameraServiceBlockedContent(
                    modifier = Modifier.weight(1f)
                )
            } else {
            // Content: player only (scrolls if door controls follow)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // State when loading
                if (state.isLoading) {
                    // Order of precedence: loading wins over error, and error wins over the
                    // players, so a stale error is hidden while a reload runs.
                    CameraDetailLoadingState()
                } else if (state.error != null) {
                    // Retry calls loadCamera again with the same CameraItem this screen received.
                    CameraDetailErrorState(
                        message = state.error,
                        onRetry = { viewModel.loadCamera(camera) }
                    )
                } else {
                    // Video player block
                    if (state.selectedTab == CameraDetailTab.ARCHIVE) {
                        // When there is no archive-specific URL, the live RTSP URL is used.
                        // hasPlayableVideo depends only on a non-blank Zentarix id, whatever the
                        // player kind.
                        CameraArchiveContent(
                            snapshotUrl = state.snapshotUrl,
                            archiveFreezeFrame = state.archiveFreezeFrame,
                            playerKind = state.archivePlayerKind,
                            zentarixCameraId = state.zentarixCameraId,
                            archiveRtspUrl = state.archiveRtspUrl ?: state.rtspUrl,
                            videoArchiveEnabled = state.videoArchiveEnabled,
                            archiveBlockedByPay = state.archiveBlockedByPay,
                            archiveNoDatesAvailable = state.archiveNoDatesAvailable,
                            archiveLoading = state.archiveLoading,
                            archiveError = state.archiveError,
                            archiveDistributionLoaded = state.archiveDistributionLoaded,
                            archivePlaybackPositionMillis = state.archivePlaybackPositionMillis,
                            archivePlaybackGeneration = state.archivePlaybackGeneration,
                            archiveTimeClips = state.archiveTimeClips,
                            archiveCalendarDays = state.archiveCalendarDays,
                            archiveSelectedDayMillis = state.archiveSelectedDayMillis,
                            isPlaying = state.archiveIsPlaying,
                            isMuted = state.archiveIsMuted,
                            archivePlaySpeed = state.archivePlaySpeed,
                            archiveIsConnecting = state.archiveIsConnecting,
                            archivePlayerError = state.archivePlayerError,
                            controlsVisible = state.controlsVisible,
                            hasPlayableVideo = !state.zentarixCameraId.isNullOrBlank(),
                            clipRangeStartSec = state.clipRangeStartSec,
                            clipRangeEndSec = state.clipRangeEndSec,
                            clipExportInProgress = state.clipExportInProgress,
                            videoHeight = 220.dp,
                            onArchiveMuteToggle = viewModel::toggleArchiveMute,
                            onArchivePlayPause = viewModel::toggleArchivePlayPause,
                            onArchiveSeekBack30 = viewModel::seekArchiveBack30,
                            onArchiveSeekForward30 = viewModel::seekArchiveForward30,
                            onArchiveCycleSpeed = viewModel::cycleArchivePlaySpeed,
                            onArchiveTimelineSeek = viewModel::onArchiveTimelineSeek,
                            onArchiveTimelineScrubPause = viewModel::pauseArchiveOnSeekStart,
                            onArchiveTimeUpdated = viewModel::onArchiveTimeUpdated,
                            onArchivePlayerReady = viewModel::onArchivePlayerPlaying,
                            onArchivePlayerError = viewModel::onArchivePlayerError,
                            onArchivePlayerConnecting = viewModel::onArchivePlayerConnecting,
                            onPlayerAreaClick = viewModel::onPlayerAreaClick,
                            onFullscreenClick = viewModel::onFullscreenClick,
                            onArchiveDaySelected = viewModel::selectArchiveDate,
                            onCalendarClick = viewModel::onArchiveCalendarClick,
                            onUpdateClipRange = viewModel::updateClipRange,
                            onExportClip = viewModel::exportClip,
                            onDownloadClip = viewModel::onDownloadClipClick,
                            onArchiveTimelineScaleSelected = viewModel::setArchiveTimelineScale,
                            archiveTimelineScaleMinutes = state.archiveTimelineScaleMinutes
                        )
                    } else {
                    // Shown for every tab other than ARCHIVE. The height of 220 is passed as a
                    // plain Int, and it matches the archive player's 220.dp, so switching tabs
                    // does not change the player height.
                    CameraLivePlayerArea(
                        selectedTab = state.selectedTab,
                        playerKind = state.playerKind,
                        rtspUrl = state.rtspUrl,
                        zentarixCameraId = state.zentarixCameraId,
                        snapshotUrl = state.snapshotUrl,
                        isLive = state.isLive,
                        isPlaying = state.isPlaying,
                        livePlaybackGeneration = state.livePlaybackGeneration,
                        isMuted = state.isMuted,
                        isConnecting = state.isConnecting,
                        playerError = state.playerError,
                        controlsVisible = state.controlsVisible,
                        onPlayerAreaClick = viewModel::onPlayerAreaClick,
                        onToggleMute = viewModel::toggleMute,
                        onScreenshot = viewModel::onScreenshotClick,
                        onRecordVideo = viewModel::onRecordVideoClick,
                        onFullscreen = viewModel::onFullscreenClick,
                        onPlayerPlaying = viewModel::onPlayerPlaying,
                        onPlayerError = viewModel::onPlayerError,
                        onPlayerConnecting = viewModel::onPlayerConnecting,
                        playerHeightDp = 220
                    )
                    }

                    // Door management UI (Live tab only)
                    if (state.selectedTab == CameraDetailTab.LIVE && state.doors.isNotEmpty()) {
                        // Door buttons appear only on the Live tab and only when the list is
                        // non-empty. openingDoorIds lets each door show its own in-progress state
                        // while openDoor is pending.
                        CameraDoorsSection(
                            doors = state.doors,
                            openingDoorIds = state.openingDoorIds,
                            onOpenDoor = { doorId -> viewModel.openDoor(doorId) }
                        )
                    }

                }
            }
            }

            // Bottom tabs Live / Archive
            CameraDetailBottomTabs(
                selectedTab = state.selectedTab,
                onTabSelected = { viewModel.selectTab(it) }
            )
        }
    }
    } // SpeedSelectorBottomSheet
}

/**
 * Top bar: a 32 dp back button on the left and a 32 dp spacer on the right, with the title column
 * weighted between them. The equal widths keep the title centred on the screen rather than in the
 * leftover space.
 */
@Composable
private fun CameraDetailNavbar(
    address: String,
    onBackClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black)
            .padding(horizontal = 20.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(12.dp))
                .noRippleClickable(onBackClick),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_left),
                contentDescription = "Назад",
                modifier = Modifier.size(24.dp),
                tint = TextPrimaryWhite
            )
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Камера",
                modifier = Modifier.fillMaxWidth(),
                color = TextPrimaryWhite,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // A blank address is left out, so only the title line is shown and the bar stays
            // shorter.
            if (address.isNotBlank()) {
                Text(
                    text = address,
                    modifier = Modifier.fillMaxWidth(),
                    color = TextSecondaryGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        Spacer(Modifier.width(32.dp))
    }
}

/**
 * Bottom bar: a 0.5 dp border line, a 44 dp row with two equally weighted tab items, then a spacer
 * whose height is the navigation-bar inset. The inset keeps the tabs above the system navigation
 * bar.
 */
@Composable
private fun CameraDetailBottomTabs(
    selectedTab: CameraDetailTab,
    onTabSelected: (CameraDetailTab) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(TabBarBackground)
    ) {
        // 0.5 dp top border
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(BorderDark)
        )

        // Tabs row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CameraDetailTabItem(
                label = "Лайв",
                iconRes = R.drawable.ic_camera_player_record,
                isActive = selectedTab == CameraDetailTab.LIVE,
                onClick = { onTabSelected(CameraDetailTab.LIVE) },
                modifier = Modifier.weight(1f)
            )
            CameraDetailTabItem(
                label = "Архив",
                iconRes = R.drawable.ic_tab_archive_fill,
                isActive = selectedTab == CameraDetailTab.ARCHIVE,
                onClick = { onTabSelected(CameraDetailTab.ARCHIVE) },
                modifier = Modifier.weight(1f)
            )
        }

        // Space for safe area
        Spacer(Modifier.navigationBarsPadding())
    }
}

@Composable
private fun CameraDetailTabItem(
    label: String,
    iconRes: Int,
    isActive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both the icon and the label take this tint, so an active tab is coloured as a whole. Font
    // family and weight switch together with it.
    val iconTint = if (isActive) DashboardColors.TabActiveText else TabInactiveIcon
    val fontFamily = if (isActive) DashboardFonts.CompactMedium else DashboardFonts.CompactRegular

    Column(
        modifier = modifier.noRippleClickable(onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = label,
            modifier = Modifier.size(24.dp),
            tint = iconTint
        )
        Text(
            text = label,
            color = iconTint,
            fontSize = DashboardTypography.tabLabelSize,
            fontWeight = if (isActive) FontWeight.Medium else FontWeight.Normal,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = DashboardTypography.tabLabelLineHeight
        )
    }
}

/**
 * The fixed 200 dp height keeps the spinner centred in a stable area inside the scrolling column,
 * which has no fixed height of its own.
 */
@Composable
private fun CameraDetailLoadingState() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = TextPrimaryWhite,
            strokeWidth = 2.dp
        )
    }
}

/**
 * A null message falls back to a generic text. For the retry button, modifier order matters: clip
 * comes before background so the fill is rounded, and padding comes after noRippleClickable, so
 * the padded area is also tappable.
 */
@Composable
private fun CameraDetailErrorState(
    message: String?,
    onRetry: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = message ?: "Ошибка загрузки",
                color = TextSecondaryGray,
                fontSize = 14.sp
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = "Повторить",
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(SurfaceDark)
                    .noRippleClickable(onRetry)
                    .padding(horizontal = 24.dp, vertical = 10.dp),
                color = AccentRed,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * The caller's modifier carries weight(1f) from the parent column, so this box fills the middle
 * area. The inner column then centres the image and texts vertically within it.
 */
@Composable
private fun CameraServiceBlockedContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The image is decorative, so it has no content description. Its width is the screen
            // width minus the 40 dp horizontal padding on each side.
            Image(
                painter = painterResource(R.drawable.ic_block2),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Услуга заблокирована",
                color = TextPrimaryWhite,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Обратитесь в обслуживающую организацию",
                color = TextSecondaryGray,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
