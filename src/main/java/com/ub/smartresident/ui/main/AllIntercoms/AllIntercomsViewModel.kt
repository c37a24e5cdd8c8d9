/*
 * Exposes its AllIntercomsFeature publicly so the fragment can read canDrugField; BaseViewModel
 * handles everything else.
 */
package com.ub.smartresident.ui.main.AllIntercoms

import com.ub.smartresident.ui.main.AllIntercoms.domain.AllIntercomsFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class AllIntercomsViewModel @Inject constructor(val feature: AllIntercomsFeature) :
    BaseViewModel(feature)
