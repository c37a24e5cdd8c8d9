/*
 * Passes the injected VideoArchiveFeature to BaseViewModel and also exposes that same instance
 * through the public feature property.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.downloadClip

import com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain.VideoArchiveFeature

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class DownLoadClipViewModel @Inject constructor(feature: VideoArchiveFeature) : BaseViewModel(feature) {

    val feature = feature

}
