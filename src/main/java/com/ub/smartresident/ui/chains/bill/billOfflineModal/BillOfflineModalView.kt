/*
 * Declares an event type that adds no members to BaseEvent.
 */
package com.ub.smartresident.ui.chains.bill.billOfflineModal

import ru.telvolin.vdome.core.ui.base.BaseEvent

interface BillOfflineModalView : BaseEvent
