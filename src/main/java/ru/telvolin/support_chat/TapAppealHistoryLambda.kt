/*
 * Records a TapAppealHistory analytics event through the tracker of the owning AppealsViewModel.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.analytics.ChatMetricaEvent

internal class TapAppealHistoryLambda(private val owner: AppealsViewModel) {
  suspend operator fun invoke() {
    owner.analyticsTracker.track(ChatMetricaEvent.TapAppealHistory)
  }
}
