/*
 * Exposes the feature's player time to the screen.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive

import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveFeature

import java.util.Date

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class VideoArchiveViewModel @Inject constructor(
    val feature: VideoArchiveFeature
) : BaseViewModel(feature) {

    /**
     * Read from the feature on every access, so it is null while the feature has no player
     * component.
     */
    val time: Date?
        get() = feature.playerComponent?.time
}
