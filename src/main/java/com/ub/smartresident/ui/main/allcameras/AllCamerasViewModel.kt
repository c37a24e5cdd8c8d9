/*
 * Hands the injected AllCamerasFeature to BaseViewModel and exposes it, since the fragment reads
 * canDrugField from it.
 */
package com.ub.smartresident.ui.main.allcameras

import com.ub.smartresident.ui.main.allcameras.domain.AllCamerasFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class AllCamerasViewModel @Inject constructor(val feature: AllCamerasFeature) :
    BaseViewModel(feature)
