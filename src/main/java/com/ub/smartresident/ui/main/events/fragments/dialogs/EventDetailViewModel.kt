/*
 * Gives the dialog the event-detail feature through the shared base view model, injected by Hilt.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs

import com.ub.smartresident.ui.main.events.fragments.dialogs.domain.EventDetailFeature

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class EventDetailViewModel @Inject constructor(
    val feature: EventDetailFeature
) : BaseViewModel(feature)
