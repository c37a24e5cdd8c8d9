/*
 * Declares the one-off events the root container presenter sends; NavigateWithPushData carries the
 * push data to navigate with.
 */
package com.ub.smartresidentworker.ui.main.root

import com.ub.smartresidentworker.models.PushData
import ru.telvolin.vdome.core.ui.base.BaseEvent

interface RootContainerView : BaseEvent {
    data class NavigateWithPushData(val pushData: PushData) : BaseEvent
}
