/*
 * Marker view contract for the modal, adding nothing beyond BaseEvent.
 */
package com.ub.smartresident.ui.chains.bill.billDetailModal

import ru.telvolin.vdome.core.ui.base.BaseEvent

interface BillDetailModalView : BaseEvent {
}
