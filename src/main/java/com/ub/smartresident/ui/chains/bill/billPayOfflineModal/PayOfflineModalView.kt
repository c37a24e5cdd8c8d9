/*
 * Marker contract for the pay-offline modal's view, adding no members beyond BaseEvent.
 */
package com.ub.smartresident.ui.chains.bill.billPayOfflineModal

import ru.telvolin.vdome.core.ui.base.BaseEvent

interface PayOfflineModalView : BaseEvent
