/*
 * Carries one incoming-call event into the detail dialog as a parcelable argument.
 */
package com.ub.smartresident.ui.main.events.fragments.dialogs

import com.ub.smartresident.ui.main.events.fragments.data.IncomingCallEventData

import kotlinx.parcelize.Parcelize

import ru.telvolin.lib.base.presentation.utils.BaseArgument

@Parcelize
data class EventDetailArgument(
    val item: IncomingCallEventData
) : BaseArgument()
