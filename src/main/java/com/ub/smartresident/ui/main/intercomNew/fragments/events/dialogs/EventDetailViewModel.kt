/*
 * A view model with no logic of its own, which passes the injected EventDetailVideoFeature to
 * BaseViewModel.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs

import com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.domain.EventDetailVideoFeature

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class EventDetailViewModel @Inject constructor(
  val feature: EventDetailVideoFeature
) : BaseViewModel(feature)
