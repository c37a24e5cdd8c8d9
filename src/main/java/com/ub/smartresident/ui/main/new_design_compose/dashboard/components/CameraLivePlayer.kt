/*
 * Renders the live camera area as a stack of Compose layers: a snapshot or placeholder background,
 * one of two embedded native players chosen by CameraPlayerKind, and then dim, connecting, error,
 * live-badge and controls overlays. CameraLivePlayerArea keeps no playback state of its own. The
 * caller passes isPlaying, isMuted, isConnecting and playerError in, and gets player events back
 * through onPlayerPlaying, onPlayerConnecting and onPlayerError. Each player wraps an Android view
 * in AndroidView and keeps its native player object in that view's tag. The object is reached from
 * update for mute and play state, from a lifecycle observer that pauses on ON_PAUSE and restores
 * on ON_RESUME, and from onRelease, which stops it.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.player.iv.IvVideoLayout
import com.zentarix.sdk.player.vlc.VlcVideoLayout
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.PlayerComponent
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraDetailTab
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraPlayerKind
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraPlayerSnapshotRegistry
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.Objects.CloudPlayerConfig

/**
 * PlayerPlaceholder fills both empty-state boxes. ControlsDimOverlay darkens the whole frame while
 * the controls show. ControlsGradientEnd is the bottom colour of the controls bar gradient.
 */
private val PlayerPlaceholder = Color(0xFF2A2D31)
private val TextPrimaryWhite = Color(0xFFFAFAFA)
private val TextSecondaryGray = Color(0xFF969FA8)
private val ControlsGradientEnd = Color(0x80000000)
private val ControlsDimOverlay = Color(0x991D2023)

/**
 * @param displayMode [CameraPlayerDisplayMode.Embedded] — карточка на странице; [Fullscreen] — на весь экран.
 */
@Composable
fun CameraLivePlayerArea(
    selectedTab: CameraDetailTab,
    playerKind: CameraPlayerKind,
    rtspUrl: String?,
    zentarixCameraId: String?,
    snapshotUrl: String,
    isLive: Boolean,
    isPlaying: Boolean,
    livePlaybackGeneration: Int,
    isMuted: Boolean,
    isConnecting: Boolean,
    playerError: Boolean,
    controlsVisible: Boolean,
    displayMode: CameraPlayerDisplayMode = CameraPlayerDisplayMode.Embedded,
    onPlayerAreaClick: () -> Unit,
    onToggleMute: () -> Unit,
    onScreenshot: () -> Unit,
    onRecordVideo: () -> Unit,
    onFullscreen: () -> Unit,
    onPlayerPlaying: () -> Unit,
    onPlayerError: () -> Unit,
    onPlayerConnecting: () -> Unit,
    modifier: Modifier = Modifier,
    playerHeightDp: Int = 220,
) {
    // Пока нет живого видео (ошибка, пауза, подключение или нет плеера) — показываем в этой же рамке последний снимок.
    val snapshotVisibleAboveVideo =
        snapshotUrl.isNotBlank() &&
            (playerError || !isPlaying || isConnecting || playerKind == CameraPlayerKind.NONE)
    // Fullscreen ignores playerHeightDp and fills the parent. Embedded uses full width and a fixed
    // height, 220dp by default.
    val isFullscreen = displayMode == CameraPlayerDisplayMode.Fullscreen
    val heightModifier =
        if (isFullscreen) Modifier.fillMaxSize()
        else Modifier
            .fillMaxWidth()
            .height(playerHeightDp.dp)
    // Children of this Box stack in declaration order, so each later layer below draws over the
    // earlier ones. The same onPlayerAreaClick is also passed into both player views, which handle
    // taps inside their own view.
    Box(
        modifier =
            modifier
                .then(heightModifier)
                .noRippleClickable(onPlayerAreaClick),
    ) {
        when (selectedTab) {
            // On the archive tab the area stays an empty clickable box of the same size.
            CameraDetailTab.ARCHIVE -> {}
            CameraDetailTab.LIVE -> {
                // Picks the bottom layer. With a snapshotUrl it is the snapshot image. Its alpha
                // follows snapshotVisibleAboveVideo, for example 0 while connected and playing,
                // and 1 once isConnecting or playerError becomes true.
                if (snapshotUrl.isNotBlank()) {
                    val ctx = LocalContext.current
                    AsyncImage(
                        model =
                            ImageRequest.Builder(ctx)
                                .data(snapshotUrl)
                                .crossfade(true)
                                .build(),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .then(
                                    if (snapshotVisibleAboveVideo) {
                                        Modifier
                                    } else {
                                        Modifier.background(Color.Transparent)
                                    },
                                ),
                        contentScale = ContentScale.Crop,
                        alpha = if (snapshotVisibleAboveVideo) 1f else 0f,
                    )
                } else if (playerKind == CameraPlayerKind.NONE) {
                    // The no-stream text appears only when there is no snapshot and no player kind
                    // at all.
                    CameraNoStreamPlaceholder()
                } else {
                    // A player kind exists but there is no snapshot, so a dark box with a centred
                    // 48dp camera icon sits under the player view.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(PlayerPlaceholder),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painterResource(R.drawable.ic_camera_empty),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                        )
                    }
                }
                // At most one player view is composed. Wrapping it in key means a new
                // livePlaybackGeneration or a new URL or camera id disposes the current view,
                // running its onRelease, and runs factory again for a fresh player.
                when (playerKind) {
                    CameraPlayerKind.RTSP -> {
                        if (!rtspUrl.isNullOrBlank()) {
                            key(livePlaybackGeneration, rtspUrl) {
                                CameraCloudRtspPlayer(
                                    streamUrl = rtspUrl,
                                    isPlaying = isPlaying,
                                    isMuted = isMuted,
                                    onPlaying = onPlayerPlaying,
                                    onError = onPlayerError,
                                    onConnecting = onPlayerConnecting,
                                    onPlayerAreaClick = onPlayerAreaClick,
                                    modifier = Modifier.fillMaxSize(),
                                )
                            }
                        }
                    }
                    // Unlike RTSP, this player leaves composition while playerError is true. Its
                    // onRelease then stops playback, and a new player is built once the error
                    // clears.
                    CameraPlayerKind.ZENTARIX -> {
                        if (!zentarixCameraId.isNullOrBlank() && !playerError) {
                            key(livePlaybackGeneration, zentarixCameraId) {
                                CameraZentarixPlayer(
                                    cameraId = zentarixCameraId,
                                    isPlaying = isPlaying,
                                    isMuted = isMuted,
                                    onPrepared = onPlayerPlaying,
                                    onError = onPlayerError,
                                    onConnecting = onPlayerConnecting,
                                    onPlayerAreaClick = onPlayerAreaClick,
                                    modifier = Modifier.fillMaxSize(),
                                )
                            }
                        }
                    }
                    CameraPlayerKind.NONE -> {}
                }
                // Composed after the player but before the status overlays, so the dim layer
                // darkens only the video and snapshot beneath it.
                if (controlsVisible && playerKind != CameraPlayerKind.NONE) {
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(ControlsDimOverlay),
                    )
                }
                // While playerError is true the connecting overlay is hidden, even if isConnecting
                // is still true.
                if (isConnecting && !playerError) {
                    CameraConnectingOverlay()
                }
                if (playerError) {
                    PlayerErrorOverlay()
                }
                // Live-бейдж: в fullscreen — справа сверху, в embedded — слева сверху
                if (playerKind != CameraPlayerKind.NONE && isLive && isPlaying && !playerError) {
                    // The badge needs a player kind, isLive, isPlaying and no error together. In
                    // fullscreen the outer padding adds to the badge's own 12dp top padding, so
                    // the badge sits 24dp from the top.
                    CameraLiveBadge(
                        modifier =
                            if (isFullscreen) {
                                Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(top = 12.dp, end = 20.dp)
                            } else {
                                Modifier.align(Alignment.TopStart)
                            },
                    )
                }
                // Composed last, so the controls bar draws above the dim, connecting and error
                // layers.
                if (controlsVisible && playerKind != CameraPlayerKind.NONE) {
                    CameraPlayerControlsOverlay(
                        isMuted = isMuted,
                        isFullscreen = isFullscreen,
                        onToggleMute = onToggleMute,
                        onScreenshot = onScreenshot,
                        onRecordVideo = onRecordVideo,
                        onFullscreen = onFullscreen,
                        modifier = Modifier.align(Alignment.BottomCenter),
                    )
                }
            }
        }
    }
}

/**
 * Full-frame dark placeholder with a single grey text line.
 */
@Composable
private fun CameraNoStreamPlaceholder() {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(PlayerPlaceholder),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Видео недоступно", color = TextSecondaryGray, fontSize = 14.sp, modifier = Modifier.padding(top = 8.dp))
        }
    }
}

/**
 * Covers the frame with a 45% black scrim, a cropped camera icon at 30% alpha, and a centred
 * spinner above a label.
 */
@Composable
private fun CameraConnectingOverlay() {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.45f)),
        contentAlignment = Alignment.Center,
    ) {
        // Полупрозрачная заглушка камеры, пока идёт подключение.
        Image(
            painter = painterResource(R.drawable.ic_camera_empty),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alpha = 0.3f,
        )
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                color = Color(0xFFD8400C),
                strokeWidth = 2.dp,
            )
            Text(
                text = "Подключение камеры",
                color = TextPrimaryWhite,
                fontSize = 14.sp,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}

/**
 * A 24dp white rounded square with 4dp inner padding, which leaves room for a 16dp icon. The
 * padding before size adds 20dp at the start and 12dp at the top around it.
 */
@Composable
private fun CameraLiveBadge(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
            modifier
                .padding(start = 20.dp, top = 12.dp)
                .size(24.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_camera_player_live_badge),
            contentDescription = "Live",
            modifier = Modifier.size(16.dp),
        )
    }
}

/**
 * A 56dp bar along the bottom edge that fades from transparent to ControlsGradientEnd. The mute
 * and screenshot buttons are grouped on the left, and the fullscreen toggle is pushed to the right
 * by SpaceBetween.
 */
@Composable
private fun CameraPlayerControlsOverlay(
    isMuted: Boolean,
    isFullscreen: Boolean,
    onToggleMute: () -> Unit,
    onScreenshot: () -> Unit,
    onRecordVideo: () -> Unit,
    onFullscreen: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, ControlsGradientEnd))),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 20.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Icon and description both follow isMuted. When muted, the button shows the mute
                // icon, and its description names the action a tap will take, turning sound on.
                CameraPlayerControlButton(
                    iconRes = if (isMuted) R.drawable.ic_camera_player_mute else R.drawable.ic_volume_on,
                    contentDescription = if (isMuted) "Включить звук" else "Выключить звук",
                    onClick = onToggleMute,
                )
                CameraPlayerControlButton(
                    iconRes = R.drawable.ic_camera_player_photo,
                    contentDescription = "Скриншот",
                    onClick = onScreenshot,
                )
            }
            // The same rotate icon is used in both modes, and only the description changes. A tap
            // always calls onFullscreen, so entering or leaving fullscreen is decided by the
            // caller.
            Image(
                painterResource(R.drawable.ic_camera_player_rotate),
                contentDescription = if (isFullscreen) "Выйти из полноэкранного режима" else "На весь экран",
                modifier =
                    Modifier
                        .size(24.dp)
                        .noRippleClickable(onFullscreen),
                colorFilter = ColorFilter.tint(TextPrimaryWhite),
            )
        }
    }
}

/**
 * A 32dp rounded tap target with a white-tinted 24dp icon, clickable without a ripple.
 */
@Composable
private fun CameraPlayerControlButton(
    iconRes: Int,
    contentDescription: String,
    onClick: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(12.dp))
                .noRippleClickable(onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(TextPrimaryWhite),
        )
    }
}

/**
 * Hosts a CloudPlayerSDK player in a plain FrameLayout. factory builds and starts it and wraps it
 * in a CloudPlayerHolder stored as the container's tag. update pushes mute and play state on
 * recomposition. The lifecycle observer pauses and restores it, and onRelease pauses and closes
 * it, then clears the tag.
 */
@Composable
private fun CameraCloudRtspPlayer(
    streamUrl: String,
    isPlaying: Boolean,
    isMuted: Boolean,
    onPlaying: () -> Unit,
    onError: () -> Unit,
    onConnecting: () -> Unit,
    onPlayerAreaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Created once per composition and handed to the SDK callback object as its handler.
    val mainHandler = remember { Handler(Looper.getMainLooper()) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Filled in by factory, so the lifecycle observer, which is registered before the view exists,
    // can find the container. Until then, the observer returns early.
    val playerLayoutRef = remember { mutableStateOf<FrameLayout?>(null) }
    // rememberUpdatedState lets the lifecycle observer and the delayed mute in factory read the
    // latest isMuted and isPlaying, not the values captured when they were created.
    val isMutedState = rememberUpdatedState(isMuted)
    val isPlayingState = rememberUpdatedState(isPlaying)
    // The observer is re-registered only when lifecycleOwner changes. It reads the current mute
    // and playing values through the updated states.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                val container = playerLayoutRef.value ?: return@LifecycleEventObserver
                // onRelease sets the tag to null, so events arriving after release find no holder
                // and do nothing.
                val holder = container.tag as? CloudPlayerHolder ?: return@LifecycleEventObserver
                when (event) {
                    // Both mute and volume 0 are set before pausing, so no audio is heard while
                    // the app is in the background.
                    Lifecycle.Event.ON_PAUSE -> {
                        // При сворачивании глушим звук и ставим плеер на паузу.
                        holder.player.mute(true)
                        holder.player.setVolume(0)
                        holder.player.pause()
                    }
                    // Restores sound from the latest isMuted value, for example false gives
                    // mute(false) and volume 100. Playback resumes only if the caller still wants
                    // isPlaying.
                    Lifecycle.Event.ON_RESUME -> {
                        holder.player.mute(isMutedState.value)
                        holder.player.setVolume(if (isMutedState.value) 0 else 100)
                        if (isPlayingState.value) holder.player.play()
                    }
                    else -> Unit
                }
            }
        // onDispose removes this observer when lifecycleOwner changes or the player leaves
        // composition, so a disposed player never receives events.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // factory reports connecting before the player exists. It registers the callback before
    // setSource and play, so the callback is attached before playback starts. The delayed mute
    // reads the tag, which is set right after play, so it finds the holder, and it does nothing if
    // the view was released within those 300 ms.
    AndroidView(
        factory = { ctx ->
            onConnecting()
            val container = FrameLayout(ctx)
            val options = CloudPlayerConfig().apply {
                m_aspectRatio = 4201
                media_player = 1
                m_visibleControls = false
                m_aspectRatioZoomModePercentMin = 100
                m_aspectRatioZoomModePercentMax = 400
            }
            val player = CloudPlayerSDK(container, options, null)
            player.addCallback(
                CameraCloudRtspCallback(
                    handler = mainHandler,
                    playerRef = player,
                    isMuted = isMutedState,
                    onPlaying = onPlaying,
                    onConnecting = onConnecting,
                    onError = onError,
                ),
            )
            player.setSource(streamUrl)
            player.mute(isMuted)
            player.setVolume(if (isMuted) 0 else 100)
            // Повторно применяем mute с задержкой 300 мс
            Handler(Looper.getMainLooper()).postDelayed({
                (container.tag as? CloudPlayerHolder)?.player?.mute(isMutedState.value)
            }, 300)
            player.play()
            container.tag = CloudPlayerHolder(player)
            playerLayoutRef.value = container
            @Suppress("ClickableViewAccessibility")
            container.setOnTouchListener(CameraCloudRtspTouchListener(ctx, container, onPlayerAreaClick))
            container
        },
        modifier = modifier,
        onRelease = { container ->
            val holder = container.tag as? CloudPlayerHolder
            holder?.player?.pause()
            holder?.player?.close()
            container.removeAllViews()
            container.tag = null
        },
        update = { container ->
            val holder = container.tag as? CloudPlayerHolder ?: return@AndroidView
            holder.player.mute(isMuted)
            holder.player.setVolume(if (isMuted) 0 else 100)
            if (isPlaying) {
                // update runs after factory and again on recomposition, so play or pause may be
                // called again while the player is already in that state.
                holder.player.play()
            } else {
                holder.player.pause()
            }
        },
    )
}

/**
 * Wraps PlayerComponent, which draws into the IvVideoLayout and VlcVideoLayout of an inflated
 * layout. The component is kept in the root view's tag. It is driven by update, the lifecycle
 * observer and onRelease, and it also serves as the source for CameraPlayerSnapshotRegistry while
 * composed.
 */
@Composable
private fun CameraZentarixPlayer(
    cameraId: String,
    isPlaying: Boolean,
    isMuted: Boolean,
    onPrepared: () -> Unit,
    onError: () -> Unit,
    onConnecting: () -> Unit,
    onPlayerAreaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The application context is passed to PlayerComponent, while the Activity context from
    // factory is used only to inflate the views.
    val appContext = context.applicationContext
    val lifecycleOwner = LocalLifecycleOwner.current
    // Set by factory so the lifecycle observer can reach the component through the root's tag.
    val playerRef = remember { mutableStateOf<FrameLayout?>(null) }
    val isMutedState = rememberUpdatedState(isMuted)
    val isPlayingState = rememberUpdatedState(isPlaying)
    // The observer is registered once per lifecycleOwner and reads the latest mute and playing
    // values through the updated states.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event ->
                val root = playerRef.value ?: return@LifecycleEventObserver
                val component = root.tag as? PlayerComponent ?: return@LifecycleEventObserver
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        // Volume is dropped to 0 before playback is stopped when the app goes to
                        // the background.
                        component.setVolume(0)
                        component.stopPlayback()
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        if (isPlayingState.value) {
                            // Repeats the factory's startLive then startPlayback order, but only
                            // if the caller still wants playback. Volume is restored in either
                            // case.
                            component.startLive(true)
                            component.startPlayback()
                        }
                        component.setVolume(if (isMutedState.value) 0 else 100)
                    }
                    else -> Unit
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // factory reports connecting, inflates the layout, makes both video layouts visible and passes
    // them to PlayerComponent. Only two of its callbacks do anything: the second one and the
    // status callback, both of which feed onError or onPrepared. It then starts live playback,
    // enables zoom, sets the volume, stores the component in the tag and registers it as the
    // snapshot provider.
    AndroidView(
        factory = { ctx ->
            onConnecting()
            val inflater = LayoutInflater.from(ctx)
            val root = inflater.inflate(R.layout.layout_camera_detail_zentarix_player, null, false) as FrameLayout

            val ivPlayerLayout = root.findViewById<IvVideoLayout>(R.id.ivPlayerLayout)
            val vlcPlayerLayout = root.findViewById<VlcVideoLayout>(R.id.vlcPlayerLayout)

            ivPlayerLayout.visibility = View.VISIBLE
            vlcPlayerLayout.visibility = View.VISIBLE

            val component =
                PlayerComponent(
                    appContext,
                    ivPlayerLayout,
                    vlcPlayerLayout,
                    cameraId,
                    {},
                    { onError() },
                    { _, _ -> },
                    {},
                    { status ->
                        when (status) {
                            // PREPARED maps to onPrepared, which is the area's onPlayerPlaying.
                            // FAILED maps to onError, and other statuses are ignored.
                            CallStatusListener.CallStatus.PREPARED -> onPrepared()
                            CallStatusListener.CallStatus.FAILED -> onError()
                            else -> Unit
                        }
                    },
                    onPlayerAreaClick,
                )
            component.startLive(true)
            component.startPlayback()
            component.enableZoom()
            component.setVolume(if (isMuted) 0 else 100)

            root.tag = component
            playerRef.value = root
            CameraPlayerSnapshotRegistry.setProvider { component.takeSnapshotBitmap() }
            root
        },
        modifier = modifier,
        onRelease = { root ->
            val component = root.tag as? PlayerComponent
            root.tag = null
            CameraPlayerSnapshotRegistry.setProvider(null)
            component?.setVolume(0)
            component?.stopPlayback()
        },
        update = { root ->
            val component = root.tag as? PlayerComponent ?: return@AndroidView
            try {
                // Re-registers the snapshot provider on every update, so the registry points at
                // this component again even after a setProvider(null) that ran after factory.
                CameraPlayerSnapshotRegistry.setProvider { component.takeSnapshotBitmap() }
                if (isPlaying) {
                    // Play state follows the isPlaying parameter on each update, not only on
                    // lifecycle events.
                    component.startPlayback()
                } else {
                    component.stopPlayback()
                }
                component.setVolume(if (isMuted) 0 else 100)
            } catch (_: IllegalStateException) {
                // Плеер в недопустимом состоянии — обновление пропускаем.
            }
        },
    )
}
