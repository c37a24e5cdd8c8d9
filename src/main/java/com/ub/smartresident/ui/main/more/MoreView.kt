/*
 * Commands default to AddToEndSingleStrategy. sendFeedback uses SkipStrategy instead, so a
 * reattached view never reopens the email chooser.
 */
package com.ub.smartresident.ui.main.more

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telvolin.vdome.core.ui.base.XBaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface MoreView : XBaseView {

    @StateStrategyType(SkipStrategy::class)
    fun sendFeedback(
        email: String,
        subject: String? = null,
        text: String? = null
    )

}
