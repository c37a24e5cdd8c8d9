package ru.telvolin.support_chat

import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.support_chat.ui.survey.SurveyView

/**
 * The survey row of the message list. Its SurveyView emits the survey's choices to [events]
 * (ChatMessageAdapter.surveyFlow); [isEnabled] offers the feedback link.
 */
internal class SurveyStateHolder(
    itemView: View,
    val events: MutableSharedFlow<ChatClickEvent>,
    val isEnabled: Boolean,
) : BaseViewHolder(itemView) {
    val binding = SurveyBinding(itemView as SurveyView, itemView)

    /** The survey item bound last. */
    var surveyItem: SurveyItem? = null

    init {
        binding.secondSurvey.setOnRateListener(SurveyRateListenerImpl(this))
    }
}
