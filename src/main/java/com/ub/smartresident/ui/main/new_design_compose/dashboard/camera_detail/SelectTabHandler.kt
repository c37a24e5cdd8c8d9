package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

import org.orbitmvi.orbit.syntax.Syntax

internal class SelectTabHandler(
    private val tab: CameraDetailTab,
    private val viewModel: CameraDetailViewModel,
) {
    suspend operator fun invoke(syntax: Syntax<CameraDetailState, CameraDetailSideEffect>) = with(syntax) {
        when (tab) {
            CameraDetailTab.LIVE -> {
                // LIVE is handled entirely by applyLivePlaybackRestart; returning skips the
                // archive loading and polling below.
                viewModel.applyLivePlaybackRestart(syntax, tab)
                return@with
            }
            CameraDetailTab.ARCHIVE -> {
                reduce {
                    state.copy(
                        selectedTab = tab,
                        isPlaying = false,
                        // Archive playback starts right away only when the archive timeline is already loaded
                        archiveIsPlaying = state.archiveDistributionLoaded,
                    )
                }
            }
        }
        viewModel.loadArchiveIfNeeded()
        // Polling and the generation bump run only when the timeline is already loaded, matching
        // the archiveIsPlaying value set above.
        if (state.archiveDistributionLoaded) {
            viewModel.startCloudPositionPolling()
            reduce {
                state.copy(
                    archivePlaybackGeneration = state.archivePlaybackGeneration + 1,
                )
            }
        }
    }
}
