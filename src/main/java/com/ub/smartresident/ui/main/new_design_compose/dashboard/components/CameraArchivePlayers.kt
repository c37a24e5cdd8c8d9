/*
 * Shows an archive video player for a camera detail screen, choosing between a Zentarix
 * PlayerComponent keyed by camera id and a CloudPlayerSDK fed an RTSP URL, both hosted in Compose
 * through AndroidView. Callers pass the wanted position, play, mute and speed state down, and the
 * players report connecting, playing, error and time events back through callbacks. The Zentarix
 * path keeps one player per camera and turns position or speed jumps into a debounced
 * stop-then-startArchive sequence on a main-thread Handler. The cloud path instead recreates its
 * player for each playback generation. Both paths publish their live player to
 * CameraArchivePlayerRegistry on creation and update, clear it on release, and mute and stop or
 * pause on lifecycle ON_PAUSE, restoring on ON_RESUME.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.zentarix.sdk.network.data.v5.VideoUrl
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCallState
import com.zentarix.sdk.player.IVideoPlayer
import com.zentarix.sdk.player.iv.IvVideoLayout
import com.zentarix.sdk.player.vlc.VlcVideoLayout
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.intercomNew.fragments.PlayerComponent
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraArchivePlayerKind
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraArchivePlayerRegistry
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent
import com.calvinex.cloudsdk.Interfaces.ICloudObject
import com.calvinex.cloudsdk.Interfaces.ICloudPlayerCallback
import com.calvinex.cloudsdk.Objects.CloudPlayerConfig
import kotlin.math.abs
import java.util.Date

/**
 * Quiet period after the last position or speed change before the Zentarix player is stopped; a
 * new change within this window cancels the pending stop and restarts the wait.
 */
private const val ZENTARIX_SEEK_DEBOUNCE_MS = 400L
/**
 * Gap between stopping the Zentarix player and calling startArchive, also used as the delay before
 * starting playback on resume or after a pause.
 */
private const val ZENTARIX_SEEK_STOP_DELAY_MS = 300L

/**
 * Routes to one archive player by kind; a null or blank camera id or RTSP URL for the chosen kind
 * returns without emitting any player, so a player shown before leaves composition and is
 * released.
 */
@Composable
fun CameraArchivePlayer(
    archivePlayerKind: CameraArchivePlayerKind,
    zentarixCameraId: String?,
    rtspUrl: String?,
    playbackPositionMillis: Long,
    playbackGeneration: Int,
    isPlaying: Boolean,
    isMuted: Boolean,
    playSpeed: Int,
    onTimeUpdated: (Long) -> Unit,
    onPlaying: () -> Unit,
    onError: () -> Unit,
    onConnecting: () -> Unit,
    onPlayerAreaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (archivePlayerKind) {
        CameraArchivePlayerKind.ZENTARIX -> {
            val cameraId = zentarixCameraId?.takeIf { it.isNotBlank() } ?: return
            // Only a camera change recreates the Zentarix player. Seeks and speed changes reuse it
            // through the update block.
            key(cameraId) {
                CameraArchiveZentarixPlayer(
                    cameraId = cameraId,
                    startTimeMillis = playbackPositionMillis,
                    isPlaying = isPlaying,
                    isMuted = isMuted,
                    playSpeed = playSpeed,
                    onTimeUpdated = onTimeUpdated,
                    onPlaying = onPlaying,
                    onError = onError,
                    onConnecting = onConnecting,
                    onPlayerAreaClick = onPlayerAreaClick,
                    modifier = modifier,
                )
            }
        }
        CameraArchivePlayerKind.CLOUD_RTSP -> {
            val source = rtspUrl?.takeIf { it.isNotBlank() } ?: return
            // A new playback generation recreates the player even for the same URL
            key(playbackGeneration, source) {
                CameraArchiveCloudPlayer(
                    streamUrl = source,
                    startPositionMillis = playbackPositionMillis,
                    isPlaying = isPlaying,
                    isMuted = isMuted,
                    onPlaying = onPlaying,
                    onError = onError,
                    onConnecting = onConnecting,
                    onPlayerAreaClick = onPlayerAreaClick,
                    modifier = modifier,
                )
            }
        }
        // Emitting nothing here also disposes a player left from an earlier kind.
        CameraArchivePlayerKind.NONE -> Unit
    }
}

/**
 * Hosts a Zentarix PlayerComponent stored as the tag of an inflated FrameLayout. The factory only
 * builds and mutes it; playback is started and restarted from update through delayed runnables.
 * Because update runs again on each recomposition, the remembered fields below hold what the
 * previous update saw, so a change can be classified as a seek, speed change, pause or resume.
 */
@Composable
private fun CameraArchiveZentarixPlayer(
    cameraId: String,
    startTimeMillis: Long,
    isPlaying: Boolean,
    isMuted: Boolean,
    playSpeed: Int,
    onTimeUpdated: (Long) -> Unit,
    onPlaying: () -> Unit,
    onError: () -> Unit,
    onConnecting: () -> Unit,
    onPlayerAreaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val playerRef = remember { mutableStateOf<FrameLayout?>(null) }
    // One main-looper Handler carries every delayed step (seek stop, seek start, resume start, the
    // 5 s seeking fallback), so removeCallbacksAndMessages(null) on it cancels all of them at
    // once.
    val seekDebounceHandler = remember { Handler(Looper.getMainLooper()) }
    // The lifecycle observer and delayed runnables read the latest values through these.
    val isPlayingState = rememberUpdatedState(isPlaying)
    val isMutedState = rememberUpdatedState(isMuted)
    // These two feed only the ON_RESUME restart; the seek runnables read the pending fields
    // instead.
    val startTimeState = rememberUpdatedState(startTimeMillis)
    val playSpeedState = rememberUpdatedState(playSpeed)

    // Keyed on the lifecycle owner so the observer is re-registered if the owner changes and
    // removed when the player leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            val layout = playerRef.value ?: return@LifecycleEventObserver
            val component = layout.getTag() as? PlayerComponent ?: return@LifecycleEventObserver
            when (event) {
                // The host pausing mutes and stops the archive stream rather than pausing it, so
                // resuming needs a fresh startArchive.
                Lifecycle.Event.ON_PAUSE -> {
                    component.setVolume(0)
                    component.stopPlayback()
                }
                // Restarts from the latest requested position and speed after the stop delay, but
                // only if the caller still wants playback; pending runnables are dropped first so
                // they cannot start a second archive.
                Lifecycle.Event.ON_RESUME -> {
                    if (isPlayingState.value) {
                        seekDebounceHandler.removeCallbacksAndMessages(null)
                        seekDebounceHandler.postDelayed({
                            val comp = playerRef.value?.getTag() as? PlayerComponent ?: return@postDelayed
                            comp.startArchive(Date(startTimeState.value), false, playSpeedState.value)
                            comp.enableZoom()
                            comp.setVolume(if (isMutedState.value) 0 else 100)
                        }, ZENTARIX_SEEK_STOP_DELAY_MS)
                    }
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Position seen by the last update, used to tell a jump from normal forward progress.
    val lastPublishedPosition = remember { mutableLongStateOf(startTimeMillis) }
    val lastPlaySpeed = remember { mutableIntStateOf(playSpeed) }
    // Starts true so the first update that sees isPlaying with no seek schedules the initial
    // startArchive; the factory never starts playback itself.
    val wasPlaying = remember { mutableStateOf(true) }
    // Target of the newest queued seek; the debounced runnables read it when they fire, so only
    // the last of several quick seeks is started.
    val pendingSeekPosition = remember { mutableLongStateOf(startTimeMillis) }
    val pendingSeekSpeed = remember { mutableIntStateOf(playSpeed) }
    // True from a queued seek until the player reports a time near the target or the 5 s fallback
    // clears it; while true, time updates and errors are held back.
    val isSeeking = remember { mutableStateOf(false) }

    AndroidView(
        factory = { ctx ->
            onConnecting()
            val appContext = context.applicationContext
            val inflater = LayoutInflater.from(ctx)
            val playerView = inflater.inflate(R.layout.layout_camera_detail_zentarix_player, null, false) as FrameLayout
            val videoLayout = playerView.findViewById<IvVideoLayout>(R.id.ivPlayerLayout)
            val vlcLayout = playerView.findViewById<VlcVideoLayout>(R.id.vlcPlayerLayout)

            videoLayout.visibility = View.VISIBLE
            vlcLayout.visibility = View.VISIBLE

            val component = PlayerComponent(
                context = appContext,
                ivPlayerLayout = videoLayout,
                vlcPlayerLayout = vlcLayout,
                cameraId = cameraId,
                timeListener = { date: Date ->
                    if (!isSeeking.value) {
                        onTimeUpdated(date.time)
                    } else {
                        // While seeking, ignore positions until the player reports one near the target
                        val expected = pendingSeekPosition.longValue
                        // Example: a target of 12:00:00.000 and a report of 11:59:58.000 differ by
                        // 2000 ms, under 5000, so seeking ends and that time is published; a
                        // report from far away, such as the old position, is dropped.
                        if (expected > 0L && abs(date.time - expected) < 5000L) {
                            isSeeking.value = false
                            onTimeUpdated(date.time)
                        }
                    }
                },
                errorListener = { _: IVideoPlayer.IPlayerErrorListener ->
                    if (!isSeeking.value) {
                        onError()
                    }
                },
                bufferingListener = { _: Float, _: Boolean -> },
                playerUrlLoadStateListener = { _: NetworkCallState<VideoUrl> -> },
                playerStateListener = { callStatus: CallStatusListener.CallStatus ->
                    when (callStatus) {
                        CallStatusListener.CallStatus.PREPARED -> onConnecting()
                        CallStatusListener.CallStatus.SUCCEEDED -> {
                            onPlaying()
                            // Fallback that clears isSeeking if no reported time lands within 5000
                            // ms of the target; a later removeCallbacksAndMessages(null) on the
                            // same handler can cancel this timer.
                            seekDebounceHandler.postDelayed({
                                if (isSeeking.value) {
                                    isSeeking.value = false
                                }
                            }, 5000)
                        }
                        CallStatusListener.CallStatus.FAILED -> {
                            if (!isSeeking.value) {
                                onError()
                            }
                        }
                        else -> Unit
                    }
                },
                onClick = onPlayerAreaClick,
            )
            android.util.Log.d("ArchivePlayer", "Zentarix factory: cameraId=$cameraId startTimeMillis=$startTimeMillis date=${Date(startTimeMillis)} playSpeed=$playSpeed")
            component.setVolume(if (isMuted) 0 else 100)
            playerView.setTag(component)
            playerRef.value = playerView
            CameraArchivePlayerRegistry.setZentarixPlayer(component)
            playerView
        },
        modifier = modifier,
        update = { layout ->
            val component = layout.getTag() as? PlayerComponent ?: return@AndroidView
            CameraArchivePlayerRegistry.setZentarixPlayer(component)
            component.setVolume(if (isMuted) 0 else 100)

            val prevPos = lastPublishedPosition.longValue
            val seekDelta = abs(startTimeMillis - prevPos)
            val isSeek = seekDelta > 5000 && prevPos != 0L
            val isSpeedChange = playSpeed != lastPlaySpeed.intValue

            if (isSeek || isSpeedChange) {
                // A jump counts as a seek when the new position is more than 5000 ms from the last
                // one seen and that one was not 0: going from 10:00:00 to 10:00:03 only records
                // the position, to 10:01:00 queues a seek. Any speed change also restarts the
                // archive.
                isSeeking.value = true
                android.util.Log.d("ArchivePlayer", "Zentarix seek queued: ${Date(prevPos)} → ${Date(startTimeMillis)} speed=$playSpeed speedChanged=$isSpeedChange")

                // Overwritten on every seek, so runnables already queued start at the newest
                // target.
                pendingSeekPosition.longValue = startTimeMillis
                pendingSeekSpeed.intValue = playSpeed

                // Debounce rapid seeks: stop first, then restart the archive at the latest pending position
                seekDebounceHandler.removeCallbacksAndMessages(null)
                // Timeline for one seek: nothing for 400 ms, then stopPlayback, then 300 ms later
                // startArchive at the pending position and speed, about 700 ms after the last
                // change. A further change before the start runs cancels what is left of the chain
                // and begins again.
                seekDebounceHandler.postDelayed({
                    val comp = playerRef.value?.getTag() as? PlayerComponent ?: return@postDelayed
                    android.util.Log.d("ArchivePlayer", "Zentarix debounced stop: ${Date(pendingSeekPosition.longValue)}")
                    comp.stopPlayback()
                    seekDebounceHandler.postDelayed({
                        val c = playerRef.value?.getTag() as? PlayerComponent ?: return@postDelayed
                        // The stop still happens if the caller paused in the meantime, but the
                        // archive is not restarted; a later playing update starts it through the
                        // resume branch.
                        if (!isPlayingState.value) return@postDelayed
                        android.util.Log.d("ArchivePlayer", "Zentarix debounced start: ${Date(pendingSeekPosition.longValue)} speed=${pendingSeekSpeed.intValue}")
                        c.startArchive(Date(pendingSeekPosition.longValue), false, pendingSeekSpeed.intValue)
                        c.enableZoom()
                    }, ZENTARIX_SEEK_STOP_DELAY_MS)
                }, ZENTARIX_SEEK_DEBOUNCE_MS)
                // Recorded at once, before the seek runs, so repeated updates with the same target
                // are not taken as new seeks.
                lastPublishedPosition.longValue = startTimeMillis
                lastPlaySpeed.intValue = playSpeed
                // While playing, prevents the next playing update from scheduling a second
                // startArchive over the seek's. While paused, the next playing update starts it.
                wasPlaying.value = !isPlaying
            } else {
                // Pausing stops the stream on every paused update and arms wasPlaying, so the next
                // playing update restarts from the position passed then.
                if (!isPlaying) {
                    component.stopPlayback()
                    wasPlaying.value = true
                } else if (wasPlaying.value) {
                    // Resume branch, also used for the first start after creation: clears pending
                    // runnables and starts the archive at this update's position and speed after
                    // the stop delay.
                    wasPlaying.value = false
                    android.util.Log.d("ArchivePlayer", "Zentarix resume from pause: ${Date(startTimeMillis)} speed=$playSpeed")
                    seekDebounceHandler.removeCallbacksAndMessages(null)
                    seekDebounceHandler.postDelayed({
                        val comp = playerRef.value?.getTag() as? PlayerComponent ?: return@postDelayed
                        comp.startArchive(Date(startTimeMillis), false, playSpeed)
                        comp.enableZoom()
                    }, ZENTARIX_SEEK_STOP_DELAY_MS)
                    lastPublishedPosition.longValue = startTimeMillis
                } else {
                    // While playing, positions within 5000 ms of the last one only move the
                    // reference point, so each check compares against the most recent position
                    // rather than the first.
                    lastPublishedPosition.longValue = startTimeMillis
                }
            }
        },
        onRelease = { layout: FrameLayout ->
            seekDebounceHandler.removeCallbacksAndMessages(null)
            isSeeking.value = false
            CameraArchivePlayerRegistry.setZentarixPlayer(null)
            val component = layout.getTag() as? PlayerComponent
            component?.stopPlayback()
            layout.setTag(null)
        },
    )
}

/**
 * Hosts a CloudPlayerSDK in a plain FrameLayout tagged with a CloudArchiveHolder. The start
 * position is applied only in the factory, so moving to another position relies on a new
 * playbackGeneration recreating this composable; update only syncs mute, volume and play or pause.
 */
@Composable
private fun CameraArchiveCloudPlayer(
    streamUrl: String,
    startPositionMillis: Long,
    isPlaying: Boolean,
    isMuted: Boolean,
    onPlaying: () -> Unit,
    onError: () -> Unit,
    onConnecting: () -> Unit,
    onPlayerAreaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SDK callback events are posted through this to the main looper before they touch the player
    // or call the Compose callbacks.
    val mainHandler = remember { Handler(Looper.getMainLooper()) }
    val isPlayingState = rememberUpdatedState(isPlaying)
    val isMutedState = rememberUpdatedState(isMuted)
    val lifecycleOwner = LocalLifecycleOwner.current
    val playerRef = remember { mutableStateOf<FrameLayout?>(null) }

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            val layout = playerRef.value ?: return@LifecycleEventObserver
            val holder = layout.getTag() as? CloudArchiveHolder ?: return@LifecycleEventObserver
            when (event) {
                // Mutes both ways, flag and volume 0, then pauses.
                Lifecycle.Event.ON_PAUSE -> {
                    holder.player.mute(true)
                    holder.player.setVolume(0)
                    holder.player.pause()
                }
                // Restores mute from the latest isMuted and resumes only if playback is still
                // wanted.
                Lifecycle.Event.ON_RESUME -> {
                    holder.player.mute(isMutedState.value)
                    holder.player.setVolume(if (isMutedState.value) 0 else 100)
                    if (isPlayingState.value) {
                        holder.player.play()
                    }
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    AndroidView(
        factory = { context ->
            onConnecting()
            val container = FrameLayout(context)
            val config = CloudPlayerConfig().apply {
                // Initial config; the STARTED and SOURCE_CHANGED handler later sets a different
                // aspect ratio while keeping controls hidden and the buffering and frame-drop
                // settings at 0.
                m_aspectRatio = 4201
                media_player = 1
                m_visibleControls = false
                m_aspectRatioZoomModePercentMin = 100
                m_aspectRatioZoomModePercentMax = 4000
                m_synchroNeedDropVideoFrames = 0
                m_connectionBufferingTime = 0
            }
            var player: CloudPlayerSDK? = null
            val callback = object : ICloudPlayerCallback {
                override fun onStatus(event: CloudPlayerEvent?, obj: ICloudObject?) {
                    android.util.Log.d("CloudArchivePlayer", "onStatus: event=$event url=$streamUrl")
                    mainHandler.post {
                        // The factory runs on the main thread and assigns player before returning,
                        // so a runnable posted during construction sees it when it runs.
                        val currentPlayer = player ?: return@post
                        when (event) {
                            CloudPlayerEvent.STARTED,
                            CloudPlayerEvent.SOURCE_CHANGED -> {
                                // On each start or source change the running config is cloned,
                                // adjusted and set back, then mute and volume are reapplied from
                                // the latest isMuted before onPlaying is reported.
                                val cloneConfig = currentPlayer.cloneConfig
                                cloneConfig?.m_aspectRatio = 41
                                cloneConfig?.m_visibleControls = false
                                cloneConfig?.m_synchroNeedDropVideoFrames = 0
                                cloneConfig?.m_connectionBufferingTime = 0
                                currentPlayer.setConfig(cloneConfig)
                                currentPlayer.mute(isMutedState.value)
                                currentPlayer.setVolume(if (isMutedState.value) 0 else 100)
                                onPlaying()
                            }

                            CloudPlayerEvent.CONNECTING -> onConnecting()

                            // An inactive camera is reported to the caller the same way as an
                            // error.
                            CloudPlayerEvent.ERROR,
                            CloudPlayerEvent.CAMERA_IS_INACTIVE -> onError()

                            else -> Unit
                        }
                    }
                }
            }
            val cloudPlayerSDK = CloudPlayerSDK(container, config, callback)
            player = cloudPlayerSDK
            val startPositionHandledBySource = streamUrl.contains("starttime=", ignoreCase = true)
            // A URL carrying starttime= already starts at the requested position; other sources seek via setPosition
            if (!startPositionHandledBySource) {
                // Example: a URL without starttime= and startPositionMillis 90000 seeks the player
                // to 90000 and records a base offset of 0; a URL with starttime=, in any letter
                // case, skips setPosition and records 90000 as the base offset instead.
                cloudPlayerSDK.setPosition(startPositionMillis)
                CameraArchivePlayerRegistry.setCloudBaseOffset(0L)
            } else {
                CameraArchivePlayerRegistry.setCloudBaseOffset(startPositionMillis)
            }
            cloudPlayerSDK.setSource(streamUrl)
            cloudPlayerSDK.mute(isMuted)
            cloudPlayerSDK.setVolume(if (isMuted) 0 else 100)
            android.util.Log.d("CloudArchivePlayer", "factory: source=$streamUrl position=${if (startPositionHandledBySource) "none(direct-rtsp)" else startPositionMillis.toString()}")
            container.tag = CloudArchiveHolder(cloudPlayerSDK)
            playerRef.value = container
            CameraArchivePlayerRegistry.setCloudPlayer(cloudPlayerSDK)
            CameraArchivePlayerRegistry.setCloudContainer(container)
            container.setOnTouchListener(CameraCloudRtspTouchListener(context, container, onPlayerAreaClick))
            container
        },
        modifier = modifier,
        update = { container ->
            val holder = container.tag as? CloudArchiveHolder ?: return@AndroidView
            CameraArchivePlayerRegistry.setCloudPlayer(holder.player)
            val playerSdk = holder.player
            playerSdk.mute(isMuted)
            playerSdk.setVolume(if (isMuted) 0 else 100)
            if (isPlaying) {
                // Runs on every update, so play or pause is issued again on each recomposition,
                // not only when isPlaying changes.
                playerSdk.play()
            } else {
                playerSdk.pause()
            }
        },
        onRelease = { container: FrameLayout ->
            CameraArchivePlayerRegistry.setCloudContainer(null)
            CameraArchivePlayerRegistry.setCloudPlayer(null)
            (container.tag as? CloudArchiveHolder)?.run {
                // Registry entries are cleared before the player is paused and closed, and the
                // container is then emptied and untagged so a later lookup through playerRef finds
                // no holder.
                player.pause()
                player.close()
            }
            container.removeAllViews()
            container.tag = null
        },
    )
}
