/*
 * Feedback view contract that adds nothing to XBaseView, with AddToEndSingleStrategy as the
 * default for its commands.
 */
package com.ub.smartresident.ui.chains.feedback

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.telvolin.vdome.core.ui.base.XBaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface FeedBackView : XBaseView
