package com.ub.smartresident.call

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

/**
 * One-off effects that [CallFeature] sends to the call screen.
 */
sealed class CallEffect : SingleAction {
    object Init : CallEffect()
    object DeclinedByRemote : CallEffect()
}
