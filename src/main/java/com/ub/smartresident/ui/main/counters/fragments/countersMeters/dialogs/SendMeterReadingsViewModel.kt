/*
 * Injectable view model with no logic of its own: it passes the injected SendMeterReadingsFeature
 * to BaseViewModel, which the dialog calls for handleEvent.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs

import com.ub.smartresident.ui.main.counters.fragments.countersMeters.dialogs.domain.SendMeterReadingsFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class SendMeterReadingsViewModel @Inject constructor(
    feature: SendMeterReadingsFeature
) : BaseViewModel(feature)
