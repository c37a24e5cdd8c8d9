/*
 * Holds everything the camera detail screen shows as one immutable value, split into live-view
 * fields, a door list with the IDs of doors being opened, and archive fields with the prefix
 * archive. As a data class, a new state is made with copy(), which changes only the named fields.
 * The defaults give the starting screen: live tab selected, playing and muted, no player kind
 * chosen, and nothing loaded. Archive times, days and lists start at zero or empty until filled.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import android.graphics.Bitmap

/**
 * The generated equals compares every field, so raising livePlaybackGeneration or
 * archivePlaybackGeneration by one makes a state unequal even when nothing else changes. The clip
 * range defaults to 120 seconds, from -60 to 60.
 */
data class CameraDetailState(
    val cameraId: String = "",
    val address: String = "",
    val rtspUrl: String? = null,
    /** ID камеры Zentarix. */
    val zentarixCameraId: String? = null,
    /** Токен Zentarix. */
    val zentarixToken: String? = null,
    /** Выбранный плеер на вкладке «Онлайн» — см. [CameraPlayerKind]. */
    val playerKind: CameraPlayerKind = CameraPlayerKind.NONE,
    val snapshotUrl: String = "",
    val isLive: Boolean = true,
    val doors: List<CameraDoorItem> = emptyList(),
    val openingDoorIds: Set<String> = emptySet(),
    val selectedTab: CameraDetailTab = CameraDetailTab.LIVE,
    val isLoading: Boolean = false,
    val error: String? = null,
    val controlsVisible: Boolean = false,
    val isPlaying: Boolean = true,
    val isMuted: Boolean = true,
    val isConnecting: Boolean = false,
    val playerError: Boolean = false,
    /** Инкремент для перезапуска прямого эфира. */
    val livePlaybackGeneration: Int = 0,
    val isFullscreen: Boolean = false,
    val videoArchiveEnabled: Boolean = false,
    /** Архив недоступен из‑за платного уровня. */
    val archiveBlockedByPay: Boolean = false,
    val archiveNoDatesAvailable: Boolean = false,
    val archivePlayerKind: CameraArchivePlayerKind = CameraArchivePlayerKind.NONE,
    val archiveRtspUrl: String? = null,
    val archiveLoading: Boolean = false,
    val archiveError: String? = null,
    val archiveDistributionLoaded: Boolean = false,
    val archiveTimelineEndMillis: Long = 0L,
    val archiveSelectedDayMillis: Long = 0L,
    val archiveAvailableDays: List<Long> = emptyList(),
    val archiveCalendarDays: List<ArchiveCalendarDay> = emptyList(),
    val archiveTimeClips: List<ArchiveTimeClip> = emptyList(),
    /** Позиция воспроизведения архива (миллисекунды). */
    val archivePlaybackPositionMillis: Long = 0L,
    val archiveIsPlaying: Boolean = true,
    val archiveIsMuted: Boolean = true,
    val archivePlaySpeed: Int = 1,
    val archiveTimelineScaleMinutes: Int = 60,
    val archivePlayerError: Boolean = false,
    val archiveIsConnecting: Boolean = false,
    val archivePlaybackGeneration: Int = 0,
    val clipRangeStartSec: Float = -60f,
    val clipRangeEndSec: Float = 60f,
    val clipExportInProgress: Boolean = false,
    val showSpeedSelector: Boolean = false,
    val archiveFreezeFrame: Bitmap? = null,
    val archiveSeekInProgress: Boolean = false
)
