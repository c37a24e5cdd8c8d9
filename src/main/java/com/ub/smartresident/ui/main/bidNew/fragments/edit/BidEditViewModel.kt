/*
 * Wraps the injected BidEditFeature in BaseViewModel, which the fragment drives with events and
 * observes for states and actions.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit

import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class BidEditViewModel @Inject constructor(
    val feature: BidEditFeature
) : BaseViewModel(feature)
