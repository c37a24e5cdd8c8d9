/*
 * Profile state that asks to show the track widget with the given subscription status.
 */
package ru.telvolin.profile.view

import ru.telvolin.profile.data.model.PremiumInfo

data class TrackWidgetShow(val status: PremiumInfo.SubscriptionStatus) : ProfileState()
