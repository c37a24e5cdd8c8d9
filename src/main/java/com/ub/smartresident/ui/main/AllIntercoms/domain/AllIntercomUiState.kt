/*
 * The one state the feature publishes: the current list of intercom items to render.
 */
package com.ub.smartresident.ui.main.AllIntercoms.domain

import com.ub.smartresident.ui.main.AllIntercoms.data.IntercomData
import ru.telvolin.lib.base.presentation.mvvm.UiState

sealed class AllIntercomUiState : UiState {
    data class Update(val items: List<IntercomData>): AllIntercomUiState()
}
