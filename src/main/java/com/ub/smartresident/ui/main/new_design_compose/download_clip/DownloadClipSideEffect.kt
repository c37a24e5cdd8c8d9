package com.ub.smartresident.ui.main.new_design_compose.download_clip

sealed interface DownloadClipSideEffect {
    data class ShowToast(val message: String) : DownloadClipSideEffect
}
