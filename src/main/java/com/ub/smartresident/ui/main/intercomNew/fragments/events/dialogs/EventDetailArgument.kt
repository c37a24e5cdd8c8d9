/*
 * Wraps one incoming call event as an argument that @Parcelize lets be written to a Parcel and
 * read back.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs

import com.ub.smartresident.ui.main.intercomNew.fragments.events.data.IncomingCallEventData

import kotlinx.parcelize.Parcelize

import ru.telvolin.lib.base.presentation.utils.BaseArgument

@Parcelize
data class EventDetailArgument(
  val item: IncomingCallEventData
) : BaseArgument()
