/*
 * Hands the injected feature to BaseViewModel and adds no members of its own, so the dialog's
 * events and state go through that base class.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected

import com.ub.smartresident.ui.main.dashboard.dialogs.countersNotConnected.domain.CountersNotConnectedFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class CountersNotConnectedViewModel @Inject constructor(feature: CountersNotConnectedFeature) : BaseViewModel(feature)
