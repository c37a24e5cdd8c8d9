/*
 * Hands the injected EventsHolderFeature to BaseViewModel and also keeps it as the public feature
 * property.
 */
package com.ub.smartresident.ui.main.events

import com.ub.smartresident.ui.main.events.domain.EventsHolderFeature
import javax.inject.Inject
import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class EventsHolderViewModel @Inject constructor(
    val feature: EventsHolderFeature
    ) : BaseViewModel(feature)
