package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax

class CameraDetailViewModel :
    ViewModel(),
    ContainerHost<CameraDetailState, CameraDetailSideEffect> {

    /**
     * Volatile makes each bump visible to polling loops running on other threads without locking.
     */
    @Volatile
    private var cloudPollingGeneration = 0L

    fun onAppBackgrounded(): Job = intent {
        // Bumping the generation stops any running cloud position polling loop.
        cloudPollingGeneration++
        reduce {
            state.copy(
                isPlaying = false,
                controlsVisible = true,
                isArchivePlaying = false,
                archiveControlsVisible = true,
            )
        }
        CameraArchivePlayerRegistry.stopAll()
    }

    fun onAppForegrounded(): Job = intent {
        when {
            state.selectedTab == CameraDetailTab.LIVE -> restartLivePlayback(this)
            // Archive playback resumes only after its distribution has loaded; other tabs, or an
            // unloaded archive, leave the state unchanged.
            state.selectedTab == CameraDetailTab.ARCHIVE && state.archiveDistributionLoaded -> {
                reduce {
                    state.copy(
                        archivePlaybackGeneration = state.archivePlaybackGeneration + 1,
                        isArchivePlaying = true,
                        isArchiveLoading = true,
                    )
                }
                // Only cloud RTSP archives need position polling, and it starts after the reduce
                // so it sees the new generation.
                if (state.archivePlayerKind == CameraArchivePlayerKind.CLOUD_RTSP) {
                    startCloudPositionPolling()
                }
            }
        }
    }

    fun resumeLivePlayback(): Job = intent {
        if (state.selectedTab != CameraDetailTab.LIVE) return@intent
        restartLivePlayback(this)
    }

    private suspend fun restartLivePlayback(syntax: Syntax<CameraDetailState, CameraDetailSideEffect>) {
        // With no player, only the tab switches, so the loading and playing flags stay unset.
        if (syntax.state.playerKind == CameraPlayerKind.NONE) {
            syntax.reduce { state.copy(selectedTab = CameraDetailTab.LIVE) }
            return
        }
        syntax.reduce {
            state.copy(
                selectedTab = CameraDetailTab.LIVE,
                livePlaybackGeneration = state.livePlaybackGeneration + 1,
                isLivePlayerReady = false,
                isPlaying = true,
                isLoading = true,
                hasLivePlayerError = false,
            )
        }
    }

    private suspend fun applyLivePlaybackRestart(
        syntax: Syntax<CameraDetailState, CameraDetailSideEffect>,
        selectedTab: CameraDetailTab,
    ) {
        if (syntax.state.playerKind == CameraPlayerKind.NONE) {
            syntax.reduce { state.copy(selectedTab = selectedTab) }
            return
        }
        syntax.reduce {
            state.copy(
            selectedTab = selectedTab,
            )
        }
        // Other tabs only switch; live playback restarts just for LIVE.
        if (selectedTab != CameraDetailTab.LIVE) return
        restartLivePlayback(syntax)
    }

    fun onBackClick(): Job = intent {
        if (!state.isFullscreen) {
            postSideEffect(CameraDetailSideEffect.GoBack)
            return@intent
        }
        if (state.selectedTab == CameraDetailTab.ARCHIVE) {
            closeFullscreen()
            return@intent
        }
        // Leaving live fullscreen marks the player not ready before playback restarts.
        reduce {
            state.copy(isFullscreen = false, isLivePlayerReady = false)
        }
        restartLivePlayback(this)
    }

    fun onPlayerAreaClick(): Job = intent {
        applyPlayerAreaClick(this)
    }

    fun hideControls(): Job = intent {
        applyHideControls(this)
    }

    fun toggleMute(): Job = intent {
        applyToggleMute(this)
    }

}
