/*
 * The video view model hands its injected VideoFeature to BaseViewModel and also keeps it as a
 * public property.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.video

import com.ub.smartresident.ui.main.intercomNew.fragments.video.domain.VideoFeature

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class VideoViewModel @Inject constructor(val feature: VideoFeature) : BaseViewModel(feature)
