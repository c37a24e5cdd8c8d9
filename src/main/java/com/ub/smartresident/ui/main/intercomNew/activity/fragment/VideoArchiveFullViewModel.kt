/*
 * Holds the view model for the full video archive screen; it passes the injected
 * VideoArchiveFullFeature to BaseViewModel and adds nothing else.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.fragment

import com.ub.smartresident.ui.main.intercomNew.activity.fragment.domain.VideoArchiveFullFeature

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class VideoArchiveFullViewModel @Inject constructor(
    val feature: VideoArchiveFullFeature
) : BaseViewModel(feature)
