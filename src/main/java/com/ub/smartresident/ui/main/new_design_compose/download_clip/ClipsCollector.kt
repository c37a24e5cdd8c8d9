/*
 * Mirrors each emitted clip list into the view model's state, replacing the previous list, then
 * requests previews for clips that still lack one.
 */
package com.ub.smartresident.ui.main.new_design_compose.download_clip

import com.ub.smartresident.data.model.VideoClip
import kotlinx.coroutines.flow.FlowCollector

/** Collects clip list emissions from [DownloadClipViewModel.startObservingClips], stores them in state and loads missing previews. */
internal class ClipsCollector(
    private val viewModel: DownloadClipViewModel,
) : FlowCollector<List<VideoClip>> {

    override suspend fun emit(value: List<VideoClip>) {
        viewModel.intent { reduce { state.copy(clips = value) } }
        for (clip in value) {
            val previewUrl = clip.previewUrl
            // A clip qualifies only with a non-empty preview URL and no preview-map entry for its
            // exportId, so clips that already have a preview are not requested again.
            if (!previewUrl.isNullOrEmpty() &&
                clip.exportId !in viewModel.container.stateFlow.value.clipPreviews
            ) {
                viewModel.loadClipPreview(clip.exportId, previewUrl)
            }
        }
    }
}
