/*
 * Passes the injected VideoLiveFullFeature to BaseViewModel and adds no logic of its own.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment

import com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.domain.VideoLiveFullFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class VideoLiveFullViewModel @Inject constructor(val feature: VideoLiveFullFeature) :
    BaseViewModel(feature) {


}
