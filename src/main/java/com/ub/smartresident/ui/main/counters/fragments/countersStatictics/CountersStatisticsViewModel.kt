/*
 * Passes the injected CountersStatisticsFeature to BaseViewModel, which supplies handleEvent; this
 * class adds no behaviour.
 */
package com.ub.smartresident.ui.main.counters.fragments.countersStatictics

import com.ub.smartresident.ui.main.counters.fragments.countersStatictics.domain.CountersStatisticsFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

internal class CountersStatisticsViewModel @Inject constructor(feature: CountersStatisticsFeature) :
    BaseViewModel(feature)
