/*
 * One-shot events the presenter sends to the screen, such as the delete dialog carrying the flat's
 * name and the navigation back.
 */
package com.ub.smartresident.ui.chains.flats.info

import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import ru.telvolin.vdome.core.ui.base.BaseEvent

interface FlatInfoView : BaseEvent {

    data class ShowDeleteDialog(val address: String?) : BaseEvent

    object GoToBack : BaseEvent

    data class ShowFlatInfo(val flatItem: ResidentFlatItem) : BaseEvent
}
