/*
 * View model whose constructor-injected BidReadFeature is passed to BaseViewModel, which the
 * fragment drives through handleEvent.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read

import com.ub.smartresident.ui.main.bidNew.fragments.read.domain.BidReadFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class BidReadViewModel @Inject constructor (val feature: BidReadFeature) : BaseViewModel(feature)
