/*
 * Passes the injected CountersFeature to BaseViewModel; the fragment sends its events here through
 * handleEvent.
 */
package com.ub.smartresident.ui.main.counters

import com.ub.smartresident.ui.main.counters.domain.CountersFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class CountersViewModel @Inject constructor(
    val feature: CountersFeature
) : BaseViewModel(feature) {
}
