/*
 * Events the fragment sends to the view model, and Update requests the list.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters

import ru.telvolin.lib.base.presentation.mvvm.UiEvent

sealed class NewCountersMetersUiEvent : UiEvent {

    object Update : NewCountersMetersUiEvent()

}
