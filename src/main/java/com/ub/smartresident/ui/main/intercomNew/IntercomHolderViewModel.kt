package com.ub.smartresident.ui.main.intercomNew

import com.ub.smartresident.ui.main.intercomNew.domain.IntercomHolderFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class IntercomHolderViewModel @Inject constructor(
    val feature: IntercomHolderFeature
) : BaseViewModel(feature)
