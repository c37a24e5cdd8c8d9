/*
 * One-shot actions CountersFeature sends: open flat search, or dial a phone number.
 */
package com.ub.smartresident.ui.main.counters.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class CountersAction : SingleAction {
    object OpenSearchFlat : SingleAction
    data class CallPhone(val phone: String?) : SingleAction
}
