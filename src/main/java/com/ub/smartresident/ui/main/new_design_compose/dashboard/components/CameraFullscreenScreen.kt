/*
 * Shows one camera full screen on a black backdrop, either as a live stream with a door-open
 * button or as an archive player with its own overlays and controls, depending on the selected tab
 * in the view model state. CameraFullscreenScreen reads the state, keeps the effects running and
 * routes every tap and player callback back to CameraDetailViewModel. ArchiveFullscreenPlayer
 * stacks a freeze frame, the player, status overlays and ArchiveFullscreenControls over each
 * other. Controls show and hide through state.controlsVisible, and a timer here clears it three
 * seconds after it turns on.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraArchivePlayerKind
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailTab
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.compose.collectAsState

private val BackgroundBlack = Color(0xFF000000)
private val TextPrimaryWhite = Color(0xFFFAFAFA)
private val TextSecondaryGray = Color(0xFF969FA8)
private val AccentRed = Color(0xFFD8400C)
private val ControlButtonBg = Color(0x597F8C99)
/**
 * Eight-digit ARGB values carry their own alpha, so this overlay is 0x99 = 153/255, about 60%
 * opaque, over the video.
 */
private val ControlsDimOverlay = Color(0x991D2023)
private val ControlsGradientEnd = Color(0x80000000)

@Composable
fun CameraFullscreenScreen(
    viewModel: CameraDetailViewModel,
    modifier: Modifier = Modifier,
) {
    // The delegated state re-reads the collected value on every access, so lambdas created once
    // below still see the current tab and flags.
    val state by viewModel.collectAsState()
    val view = LocalView.current

    // Back is always consumed here and leaves fullscreen instead of popping the screen directly.
    BackHandler(enabled = true) { viewModel.closeFullscreen() }

    LaunchedEffect(viewModel) {
        // Collection lasts as long as this composition and restarts only if a different view model
        // instance is passed in.
        viewModel.container.sideEffectFlow.collect(SideEffectCollector(view))
    }

    // Auto-hide the player controls a few seconds after they are shown
    LaunchedEffect(state.controlsVisible) {
        // Keyed on the flag, so turning controls off cancels the pending delay, and turning them
        // on starts a fresh 3000 ms timer; taps that keep the flag true do not restart it.
        if (state.controlsVisible) {
            delay(3000L)
            viewModel.hideControls()
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is registered once per lifecycle owner; on every resume it checks the tab at
    // that moment, so live playback restarts after returning from background while the archive tab
    // is left alone.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && state.selectedTab == CameraDetailTab.LIVE) {
                viewModel.resumeLivePlayback()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Enter and leave calls are paired one to one with this composable entering and leaving
    // composition.
    DisposableEffect(Unit) {
        viewModel.onPlayerScreenEntered()
        onDispose {
            viewModel.onPlayerScreenLeft()
        }
    }

    // The bottom sheet wraps the whole player, so speed selection opens over the video and its
    // visibility and chosen speed live only in view model state.
    SpeedSelectorBottomSheet(
        visible = state.showSpeedSelector,
        currentSpeed = state.archivePlaySpeed,
        onSpeedSelected = { viewModel.setArchivePlaySpeed(it) },
        onDismiss = { viewModel.hideSpeedSelector() },
    ) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(BackgroundBlack),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the archive tab gets the archive player; every other tab falls back to the live
            // area, which is why the live tab is passed as a constant.
            if (state.selectedTab == CameraDetailTab.ARCHIVE) {
                ArchiveFullscreenPlayer(
                    viewModel = viewModel,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                // Already full screen, so the area's fullscreen button is wired to closing it.
                CameraLivePlayerArea(
                    selectedTab = CameraDetailTab.LIVE,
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
                    displayMode = CameraPlayerDisplayMode.Fullscreen,
                    onPlayerAreaClick = { viewModel.onPlayerAreaClick() },
                    onToggleMute = { viewModel.toggleMute() },
                    onScreenshot = { viewModel.onScreenshotClick() },
                    onRecordVideo = { viewModel.onRecordVideoClick() },
                    onFullscreen = { viewModel.closeFullscreen() },
                    onPlayerPlaying = { viewModel.onPlayerPlaying() },
                    onPlayerError = { viewModel.onPlayerError() },
                    onPlayerConnecting = { viewModel.onPlayerConnecting() },
                    modifier = Modifier.fillMaxSize(),
                )
            }

            // Drawn after the player so the back arrow and address sit on top of the video.
            CameraFullscreenTopBar(
                address = state.address,
                onClose = { viewModel.closeFullscreen() },
                modifier = Modifier.align(Alignment.TopStart),
            )

            // The door button appears only outside the archive tab and only when the state lists
            // at least one door.
            if (state.selectedTab != CameraDetailTab.ARCHIVE && state.doors.isNotEmpty()) {
                // Any door still in progress counts as opening, e.g. one id of three in
                // openingDoorIds is enough to show the spinner.
                val isOpening = state.openingDoorIds.isNotEmpty()
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 20.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Box(
                        modifier = Modifier
                            .size(44.dp)
                            .clip(DashboardShapes.buttonRadius16)
                            .background(DashboardColors.AccessPointButtonBackground)
                            .noRippleClickable {
                                // Taps during an opening are ignored, so openAllDoors is not
                                // requested again until every opening id has cleared.
                                if (!isOpening) {
                                    viewModel.openAllDoors()
                                }
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        if (isOpening) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = TextPrimaryWhite,
                                strokeWidth = 2.dp,
                            )
                        } else {
                            Image(
                                painter = painterResource(R.drawable.ic_lock_32dp),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                colorFilter = ColorFilter.tint(DashboardColors.AccessPointButtonIconTint),
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ArchiveFullscreenPlayer(
    viewModel: CameraDetailViewModel,
    modifier: Modifier = Modifier,
) {
    // Collects the same view model state independently of the parent, so this player recomposes on
    // its own archive fields.
    val state by viewModel.collectAsState()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The last frame is shown while the archive stream is not actually playing
        val showFreezeFrame = state.archivePlayerError ||
            !state.archiveIsPlaying ||
            state.archiveIsConnecting
        // Nothing is drawn when no frame has been captured, even if the stream is not playing.
        state.archiveFreezeFrame?.takeIf { showFreezeFrame }?.let { freezeFrame ->
            androidx.compose.foundation.Image(
                bitmap = freezeFrame.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }

        // The player stays composed while hidden behind the freeze frame; it only turns
        // transparent, and only when a frame exists. For example, connecting with a frame gives
        // alpha 0 and the frame shows, while connecting without one leaves the player visible
        // under the spinner.
        CameraArchivePlayer(
            archivePlayerKind = state.archivePlayerKind,
            zentarixCameraId = state.zentarixCameraId,
            rtspUrl = state.archiveRtspUrl,
            playbackPositionMillis = state.archivePlaybackPositionMillis,
            playbackGeneration = state.archivePlaybackGeneration,
            isPlaying = state.archiveIsPlaying,
            isMuted = state.archiveIsMuted,
            playSpeed = state.archivePlaySpeed,
            onTimeUpdated = { viewModel.onArchiveTimeUpdated(it) },
            onPlaying = { viewModel.onArchivePlayerPlaying() },
            onError = { viewModel.onArchivePlayerError() },
            onConnecting = { viewModel.onArchivePlayerConnecting() },
            onPlayerAreaClick = { viewModel.onPlayerAreaClick() },
            modifier = Modifier
                .fillMaxSize()
                .alpha(if (showFreezeFrame && state.archiveFreezeFrame != null) 0f else 1f),
        )

        // The spinner and the error overlay never show together; an error suppresses the
        // connecting dim.
        if (state.archiveIsConnecting && !state.archivePlayerError) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.45f)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = AccentRed,
                    strokeWidth = 2.dp,
                )
            }
        }
        if (state.archivePlayerError) {
            PlayerErrorOverlay()
        }

        // Sits above the player and overlays, so taps while controls are shown land here and go to
        // the same area-click handler as the player.
        if (state.controlsVisible) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ControlsDimOverlay)
                    .noRippleClickable(onClick = { viewModel.onPlayerAreaClick() }),
            )
        }

        // Declared after the dim layer so the buttons draw and receive taps above it.
        if (state.controlsVisible) {
            // The speed button is offered only for the ZENTARIX archive player.
            ArchiveFullscreenControls(
                isPlaying = state.archiveIsPlaying,
                isMuted = state.archiveIsMuted,
                playSpeed = state.archivePlaySpeed,
                showSpeedButton = state.archivePlayerKind == CameraArchivePlayerKind.ZENTARIX,
                onToggleMute = { viewModel.toggleArchiveMute() },
                onTogglePlayPause = { viewModel.toggleArchivePlayPause() },
                onSeekBack30 = { viewModel.seekArchiveBack30() },
                onSeekForward30 = { viewModel.seekArchiveForward30() },
                onCycleSpeed = { viewModel.cycleArchivePlaySpeed() },
                onFullscreen = { viewModel.closeFullscreen() },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

@Composable
internal fun ArchiveFullscreenControls(
    isPlaying: Boolean,
    isMuted: Boolean,
    playSpeed: Int,
    showSpeedButton: Boolean,
    onToggleMute: () -> Unit,
    onTogglePlayPause: () -> Unit,
    onSeekBack30: () -> Unit,
    onSeekForward30: () -> Unit,
    onCycleSpeed: () -> Unit,
    onFullscreen: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Lays out a centered seek and play row plus a bottom bar over a gradient; all actions are
    // forwarded to the caller's lambdas.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Bottom padding lifts the centered row 10 dp above true center.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(ControlButtonBg)
                    .noRippleClickable(onClick = onSeekBack30),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_video_back),
                    contentDescription = "Назад 30 сек",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(TextPrimaryWhite),
                )
            }

            // The play button is larger, 52 dp against 44 dp, and its icon and description flip
            // with isPlaying.
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(ControlButtonBg)
                    .noRippleClickable(onClick = onTogglePlayPause),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(
                        if (isPlaying) R.drawable.ic_stop_small else R.drawable.ic_play_small,
                    ),
                    contentDescription = if (isPlaying) "Пауза" else "Воспроизведение",
                    modifier = Modifier.size(32.dp),
                    colorFilter = ColorFilter.tint(TextPrimaryWhite),
                )
            }

            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(ControlButtonBg)
                    .noRippleClickable(onClick = onSeekForward30),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_video_forward),
                    contentDescription = "Вперёд 30 сек",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(TextPrimaryWhite),
                )
            }
        }

        // The 56 dp gradient fades from transparent to half-opaque black so the bottom icons stay
        // readable over bright video.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(56.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(Color.Transparent, ControlsGradientEnd),
                    ),
                ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Icon and description both follow isMuted, showing the action a tap would
                    // take next.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .noRippleClickable(onClick = onToggleMute),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(
                                if (isMuted) R.drawable.ic_camera_player_mute else R.drawable.ic_volume_on,
                            ),
                            contentDescription = if (isMuted) "Включить звук" else "Выключить звук",
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(TextPrimaryWhite),
                        )
                    }

                    // With spacedBy(8.dp) plus this 8 dp spacer, the gap between the mute and
                    // speed buttons is 8 + 8 + 8 = 24 dp.
                    if (showSpeedButton) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .noRippleClickable(onClick = onCycleSpeed),
                            contentAlignment = Alignment.Center,
                        ) {
                            Image(
                                painter = painterResource(
                                    when (playSpeed) {
                                        2 -> R.drawable.ic_camera_player_speed2
                                        4 -> R.drawable.ic_camera_player_speed4
                                        8 -> R.drawable.ic_camera_player_speed8
                                        else -> R.drawable.ic_camera_player_speed
                                    },
                                ),
                                contentDescription = "Скорость ${playSpeed}x",
                                modifier = Modifier.size(24.dp),
                                colorFilter = ColorFilter.tint(TextPrimaryWhite),
                            )
                        }
                    }
                }

                // SpaceBetween pushes this exit button to the far right, away from the mute and
                // speed group.
                Image(
                    painter = painterResource(R.drawable.ic_camera_player_rotate),
                    contentDescription = "Выйти из полноэкранного режима",
                    modifier = Modifier
                        .size(24.dp)
                        .noRippleClickable(onClick = onFullscreen),
                    colorFilter = ColorFilter.tint(TextPrimaryWhite),
                )
            }
        }
    }
}

@Composable
private fun CameraFullscreenTopBar(
    address: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Status bar padding keeps the back arrow and title below the system bar while the video
    // underneath stays edge to edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = "Закрыть",
            modifier = Modifier
                .size(24.dp)
                .noRippleClickable(onClick = onClose),
            colorFilter = ColorFilter.tint(TextPrimaryWhite),
        )

        // Weight makes the title column take all space left between the arrow and the trailing
        // spacer.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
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
                maxLines = 1,
            )
            // A blank address drops the second line entirely, so the title alone stays vertically
            // centered in the row.
            if (address.isNotBlank()) {
                Text(
                    text = address,
                    modifier = Modifier.fillMaxWidth(),
                    color = TextSecondaryGray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        // Matches the 24 dp back icon so the centered title sits at the true center of the screen,
        // not shifted right.
        Spacer(modifier = Modifier.width(24.dp))
    }
}
