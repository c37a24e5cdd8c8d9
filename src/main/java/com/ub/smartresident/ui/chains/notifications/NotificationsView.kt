/*
 * Declares the notifications view contract; unless a method says otherwise, its commands use
 * AddToEndSingleStrategy and are replayed to reattached views.
 */
package com.ub.smartresident.ui.chains.notifications

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telvolin.vdome.core.ui.base.XBaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface NotificationsView : XBaseView, MvpView {

    fun setNotificationSettings(notificationEnabled: Boolean)

}
