/*
 * View model that passes the injected MoreFeature to BaseViewModel and keeps it in feature.
 */
package com.ub.smartresident.ui.main.moreNew

import com.ub.smartresident.ui.main.moreNew.domain.MoreFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class MoreViewModel @Inject constructor(
    val feature: MoreFeature,
) : BaseViewModel(feature)
