package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.ArchiveCalendarDay
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.ArchiveTimeClip
import com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail.CameraArchivePlayerKind
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

private val ArchiveTextPrimary = Color(0xFFFAFAFA)
private val ArchiveTextSecondary = Color(0xFF969FA8)
private val ArchiveAccentRed = Color(0xFFD8400C)

/**
 * The archive tab of the camera screen: the player with its controls, then the day timeline, the
 * day row and the clip range. A message takes the player's place while the archive is off, paid,
 * empty or failed, and a spinner while its distribution loads. A day pick or a seek keeps them all
 * (archiveLoading, set by those, stays so while the player plays); the player shows its own spinner.
 */
@Composable
fun CameraArchiveContent(
    snapshotUrl: String,
    archiveFreezeFrame: Bitmap?,
    playerKind: CameraArchivePlayerKind,
    zentarixCameraId: String?,
    archiveRtspUrl: String?,
    videoArchiveEnabled: Boolean,
    archiveBlockedByPay: Boolean,
    archiveNoDatesAvailable: Boolean,
    archiveLoading: Boolean,
    archiveError: String?,
    archiveDistributionLoaded: Boolean,
    archivePlaybackPositionMillis: Long,
    archivePlaybackGeneration: Int,
    archiveTimeClips: List<ArchiveTimeClip>,
    archiveCalendarDays: List<ArchiveCalendarDay>,
    archiveSelectedDayMillis: Long,
    isPlaying: Boolean,
    isMuted: Boolean,
    archivePlaySpeed: Int,
    archiveIsConnecting: Boolean,
    archivePlayerError: Boolean,
    controlsVisible: Boolean,
    hasPlayableVideo: Boolean,
    clipRangeStartSec: Float,
    clipRangeEndSec: Float,
    clipExportInProgress: Boolean,
    videoHeight: Dp,
    onArchiveMuteToggle: () -> Unit,
    onArchivePlayPause: () -> Unit,
    onArchiveSeekBack30: () -> Unit,
    onArchiveSeekForward30: () -> Unit,
    onArchiveCycleSpeed: () -> Unit,
    onArchiveTimelineSeek: (Long) -> Unit,
    onArchiveTimelineScrubPause: () -> Unit,
    onArchiveTimeUpdated: (Long) -> Unit,
    onArchivePlayerReady: () -> Unit,
    onArchivePlayerError: () -> Unit,
    onArchivePlayerConnecting: () -> Unit,
    onPlayerAreaClick: () -> Unit,
    onFullscreenClick: () -> Unit,
    onArchiveDaySelected: (Long) -> Unit,
    onCalendarClick: () -> Unit,
    onUpdateClipRange: (Float, Float) -> Unit,
    onExportClip: () -> Unit,
    onDownloadClip: () -> Unit,
    onArchiveTimelineScaleSelected: (Int) -> Unit,
    archiveTimelineScaleMinutes: Int,
    modifier: Modifier = Modifier,
) {
    val message = when {
        !videoArchiveEnabled -> "Архив для этой камеры недоступен"
        archiveBlockedByPay -> "Архив доступен по подписке"
        !archiveDistributionLoaded && archiveError == null -> null
        archiveError != null -> archiveError
        archiveNoDatesAvailable -> "В архиве нет записей"
        else -> null
    }
    val showSpinner = message == null && !archiveDistributionLoaded

    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(videoHeight)
                .background(Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            if (message != null || showSpinner) {
                if (snapshotUrl.isNotBlank()) {
                    AsyncImage(
                        model = snapshotUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().alpha(0.3f),
                        contentScale = ContentScale.Crop,
                    )
                }
                if (message != null) {
                    Text(
                        text = message,
                        color = ArchiveTextPrimary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 24.dp),
                    )
                } else {
                    CircularProgressIndicator(modifier = Modifier.size(32.dp), color = ArchiveAccentRed, strokeWidth = 2.dp)
                }
            } else {
                // The last frame stays on screen while the stream is paused, connecting or failed.
                val showFreezeFrame = archivePlayerError || !isPlaying || archiveIsConnecting
                archiveFreezeFrame?.takeIf { showFreezeFrame }?.let { freezeFrame ->
                    Image(
                        bitmap = freezeFrame.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
                CameraArchivePlayer(
                    archivePlayerKind = playerKind,
                    zentarixCameraId = zentarixCameraId,
                    rtspUrl = archiveRtspUrl,
                    playbackPositionMillis = archivePlaybackPositionMillis,
                    playbackGeneration = archivePlaybackGeneration,
                    isPlaying = isPlaying,
                    isMuted = isMuted,
                    playSpeed = archivePlaySpeed,
                    onTimeUpdated = onArchiveTimeUpdated,
                    onPlaying = onArchivePlayerReady,
                    onError = onArchivePlayerError,
                    onConnecting = onArchivePlayerConnecting,
                    onPlayerAreaClick = onPlayerAreaClick,
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(if (showFreezeFrame && archiveFreezeFrame != null) 0f else 1f),
                )
                if (archiveIsConnecting && !archivePlayerError) {
                    CircularProgressIndicator(modifier = Modifier.size(32.dp), color = ArchiveAccentRed, strokeWidth = 2.dp)
                }
                if (archivePlayerError) {
                    PlayerErrorOverlay()
                }
                if (controlsVisible) {
                    ArchiveFullscreenControls(
                        isPlaying = isPlaying,
                        isMuted = isMuted,
                        playSpeed = archivePlaySpeed,
                        showSpeedButton = playerKind == CameraArchivePlayerKind.ZENTARIX,
                        onToggleMute = onArchiveMuteToggle,
                        onTogglePlayPause = onArchivePlayPause,
                        onSeekBack30 = onArchiveSeekBack30,
                        onSeekForward30 = onArchiveSeekForward30,
                        onCycleSpeed = onArchiveCycleSpeed,
                        onFullscreen = onFullscreenClick,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }

        if (message == null && !showSpinner) {
            CameraArchiveTimeline(
                currentTimeMillis = archivePlaybackPositionMillis,
                timeClips = archiveTimeClips,
                onSeekFinished = onArchiveTimelineSeek,
                scaleMinutes = archiveTimelineScaleMinutes,
                onScaleSelected = onArchiveTimelineScaleSelected,
                clipStartOffsetSec = clipRangeStartSec.toInt(),
                clipEndOffsetSec = clipRangeEndSec.toInt(),
                onSeekStart = onArchiveTimelineScrubPause,
            )
            CameraArchiveCalendarRow(
                days = archiveCalendarDays,
                selectedDayMillis = archiveSelectedDayMillis,
                onDateSelected = onArchiveDaySelected,
                onCalendarClick = onCalendarClick,
            )
            if (hasPlayableVideo) {
                CameraArchiveClipSection(
                    centerTimeMillis = archivePlaybackPositionMillis,
                    rangeStartSec = clipRangeStartSec,
                    rangeEndSec = clipRangeEndSec,
                    exportInProgress = clipExportInProgress,
                    onRangeChange = onUpdateClipRange,
                    onCreateClip = onExportClip,
                )
                Text(
                    text = "Скачать клип",
                    color = ArchiveTextSecondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .noRippleClickable(onDownloadClip),
                )
            }
        }
    }
}
