/*
 * Moves a chat survey card through its steps: a 10-score scale, an answer list, and gratitude
 * screens with or without a feedback link. showSurvey picks the step from the item's source and
 * fills in the step counter and answers, then showStep switches which views are visible.
 * setupListeners sends each user action to a handler. A handler may store a score in
 * SupportChatPreferences and then emits an event through the stateHolder of the listener given to
 * setOnRateListener. Until that listener is set, handlers emit nothing.
 */
package ru.telvolin.support_chat.ui.survey

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import org.koin.core.context.GlobalContext
import ru.telvolin.design.Button
import ru.telvolin.design.IconButton
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.support_chat.AnswerItem
import ru.telvolin.support_chat.AnswerSelectedEvent
import ru.telvolin.support_chat.ChatStateListener
import ru.telvolin.support_chat.CloseSurveyEvent
import ru.telvolin.support_chat.FcrFeedbackEvent
import ru.telvolin.support_chat.IntCallback
import ru.telvolin.support_chat.LeaveFeedbackEvent
import ru.telvolin.support_chat.MessageSource
import ru.telvolin.support_chat.OpenFeedbackUrlEvent
import ru.telvolin.support_chat.ScoreSelectedEvent
import ru.telvolin.support_chat.SupportChatPreferences
import ru.telvolin.support_chat.SurveyItem
import ru.telvolin.support_chat.SurveyRateListenerImpl
import ru.telvolin.support_chat.SurveyStep
import ru.telvolin.support_chat.SurveyViewBinding
import ru.telvolin.support_chat.setOnVisibleClickListener
import ru_telvolin.chat_domain.R

@Suppress("TooManyFunctions")
internal class SurveyView : ConstraintLayout {

    /**
     * Holds only the views that showSurvey, showStep and the handlers use. It is assigned once in
     * the constructor, before setupListeners reads it.
     */
    val binding: SurveyViewBinding
    /**
     * Every handler casts this to SurveyRateListenerImpl to reach stateHolder.events. When it is
     * null, events are dropped.
     */
    private var rateListener: ChatStateListener? = null

    /**
     * Resolved from the global Koin container on first use, not in the constructor. Koin must be
     * started before a handler runs or showSurvey takes the NPS path.
     */
    private val appSettings: SupportChatPreferences by lazy {
        GlobalContext.get().get<SupportChatPreferences>()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.chat_sdk_view_survey, this)

        // Поиск обязательных элементов разметки; при отсутствии любого из них выбрасывается исключение.
        val answerListView = ViewBindings.findChildViewById<AnswerListView>(this, R.id.answerListView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.answerListView))
        val closeSurvey = ViewBindings.findChildViewById<IconButton>(this, R.id.closeSurvey)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.closeSurvey))
        val fcrGroup = ViewBindings.findChildViewById<Group>(this, R.id.fcrGroup)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.fcrGroup))
        // The results of lookups like this one are not kept. They only check that the layout has
        // the view; only the views passed to SurveyViewBinding below are stored.
        ViewBindings.findChildViewById<View>(this, R.id.fcrHeightAnchor)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.fcrHeightAnchor))
        val gratitudeGroup = ViewBindings.findChildViewById<Group>(this, R.id.gratitudeGroup)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.gratitudeGroup))
        val gratitudeLeaveFeedback = ViewBindings.findChildViewById<LinearLayout>(this, R.id.gratitudeLeaveFeedback)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.gratitudeLeaveFeedback))
        val leaveFeedback = ViewBindings.findChildViewById<Button>(this, R.id.leaveFeedback)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.leaveFeedback))
        val npsGroup = ViewBindings.findChildViewById<Group>(this, R.id.npsGroup)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.npsGroup))
        val tenScoresView = ViewBindings.findChildViewById<TenScoresView>(this, R.id.tenScoresView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tenScoresView))
        ViewBindings.findChildViewById<TextView>(this, R.id.tvGratitudeForFeedback)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvGratitudeForFeedback))
        ViewBindings.findChildViewById<TextView>(this, R.id.tvGratitudeHeader)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvGratitudeHeader))
        ViewBindings.findChildViewById<TextView>(this, R.id.tvNpsDefinitelyNo)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvNpsDefinitelyNo))
        ViewBindings.findChildViewById<TextView>(this, R.id.tvNpsDefinitelyYes)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvNpsDefinitelyYes))
        val tvQuestion = ViewBindings.findChildViewById<TextView>(this, R.id.tvQuestion)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvQuestion))
        ViewBindings.findChildViewById<TextView>(this, R.id.tvRateGratitudeHeader)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvRateGratitudeHeader))
        val tvStepNumber = ViewBindings.findChildViewById<TextView>(this, R.id.tvStepNumber)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvStepNumber))

        binding = SurveyViewBinding(
            this,
            answerListView,
            closeSurvey,
            fcrGroup,
            gratitudeGroup,
            gratitudeLeaveFeedback,
            leaveFeedback,
            npsGroup,
            tenScoresView,
            tvQuestion,
            tvStepNumber
        )
        // Must come after binding is assigned, because setupListeners reads it.
        setupListeners()
    }

    /**
     * Установка обработчиков на нажатие элементов.
     */
    private fun setupListeners() {
        binding.tenScoresView.listener = IntCallback { score -> onScoreSelected(score) }
        // The close button goes to onLeaveFeedbackClick, which sends LeaveFeedbackEvent rather
        // than CloseSurveyEvent.
        binding.closeSurvey.setOnSingleClickListener { onLeaveFeedbackClick(it) }
        binding.answerListView.setOnAnswerSelected { answerOption -> onAnswerOptionSelected(answerOption) }
        binding.leaveFeedback.setOnSingleClickListener { onFeedbackClick(it) }
        // Both gratitude targets lead to CloseSurveyEvent, so tapping either the link row or the
        // plain gratitude group closes the survey.
        binding.gratitudeLeaveFeedback.setOnVisibleClickListener { onGratitudeFeedbackClick(it) }
        binding.gratitudeGroup.setOnVisibleClickListener { onGratitudeClick(it) }
        binding.fcrGroup.setOnVisibleClickListener { onFcrClick(it) }
    }

    /**
     * Установка обработчика на события, связанные с оценкой помощи чата.
     */
    fun setOnRateListener(listener: ChatStateListener?) {
        rateListener = listener
    }

    /**
     * Установка текста в шапку опроса.
     */
    fun setQuestion(text: String) {
        binding.tvQuestion.text = text
    }

    /**
     * Emits FcrFeedbackEvent only while the tapped view is visible, so a hidden FCR group does
     * nothing.
     */
    private fun onFcrClick(view: View) {
        if (view.isVisible) {
            (rateListener as SurveyRateListenerImpl?)
                ?.stateHolder
                ?.events
                ?.tryEmit(FcrFeedbackEvent)
        }
    }

    private fun onGratitudeClick(view: View) {
        if (view.isVisible) {
            (rateListener as SurveyRateListenerImpl?)
                ?.stateHolder
                ?.events
                ?.tryEmit(CloseSurveyEvent)
        }
    }

    private fun onGratitudeFeedbackClick(view: View) {
        if (view.isVisible) {
            (rateListener as SurveyRateListenerImpl?)
                ?.stateHolder
                ?.events
                ?.tryEmit(CloseSurveyEvent)
        }
    }

    /**
     * Reads the URL from preferences at click time, not from the current item. When no URL is
     * stored, the click is ignored.
     */
    private fun onFeedbackClick(view: View) {
        val feedbackUrl = appSettings.preferences.getString("SUPPORT_CHAT_APP_SETTINGS_PREF:FEEDBACK_URL", null)
        if (feedbackUrl != null) {
            (rateListener as SurveyRateListenerImpl?)
                ?.stateHolder
                ?.events
                ?.tryEmit(OpenFeedbackUrlEvent(feedbackUrl))
        }
    }

    /**
     * The answer id is stored as an int score before the event is built, so it is saved even when
     * no listener is set.
     */
    private fun onAnswerOptionSelected(answerOption: AnswerItem) {
        appSettings.setFcrScore(answerOption.id.toInt())
        val event = AnswerSelectedEvent(answerOption)
        (rateListener as SurveyRateListenerImpl?)?.stateHolder?.events?.tryEmit(event)
    }

    private fun onLeaveFeedbackClick(view: View) {
        // Nothing is emitted when there is no listener or when stateHolder has no surveyItem.
        // Otherwise the event carries the source of stateHolder.surveyItem.
        val impl = rateListener as SurveyRateListenerImpl? ?: return
        val surveyItem = impl.stateHolder.surveyItem
        if (surveyItem != null) {
            val event = LeaveFeedbackEvent(surveyItem.source)
            impl.stateHolder.events.tryEmit(event)
        }
    }

    private fun onScoreSelected(score: Int) {
        appSettings.setNpcScore(score)
        // The score is stored first and then sent as text; for example, 7 becomes
        // ScoreSelectedEvent("7").
        val event = ScoreSelectedEvent(score.toString())
        (rateListener as SurveyRateListenerImpl?)?.stateHolder?.events?.tryEmit(event)
    }

    /**
     * Отображение опроса.
     *
     * @param item элемент опроса.
     * @param showRateLink покзывать ли кнопку оставить отзыв.
     */
    fun showSurvey(item: SurveyItem, showRateLink: Boolean) {
        // The counter is filled only when both current and total are present; for example, 2 and 5
        // are formatted through chat_sdk_question_number_from_quantity. If either is null, the
        // counter is set to empty text.
        binding.tvStepNumber.text = if (item.current != null && item.total != null) {
            resources.getString(R.string.chat_sdk_question_number_from_quantity, item.current, item.total)
        } else {
            ""
        }
        // Replaces any list from an earlier item. Non-FCR items, and FCR items without answers,
        // get an empty list.
        if (item.source == MessageSource.FCR && item.answers != null) {
            binding.answerListView.setAnswers(item.answers)
        } else {
            binding.answerListView.setAnswers(emptyList())
        }
        when (item.source) {
            MessageSource.CSI -> showStep(SurveyStep.TEN_SCORES)
            MessageSource.FCR -> showStep(SurveyStep.ANSWER_LIST)
            MessageSource.NPS -> {
                val url = item.feedbackUrl
                // Checks run left to right, so stored scores are read only when the caller allows
                // the link and the item has a URL. The URL is saved through setFeedbackUrl before
                // the step is shown.
                if (showRateLink && url != null && shouldShowFeedback()) {
                    appSettings.setFeedbackUrl(url)
                    showStep(SurveyStep.GRATITUDE_WITH_FEEDBACK)
                } else {
                    showStep(SurveyStep.GRATITUDE)
                }
            }
            // A plain message is no survey step.
            MessageSource.MESSAGE -> Unit
        }
    }

    /**
     * Показывает элементы, соответствующие шагу опроса, и скрывает остальные.
     */
    fun showStep(step: SurveyStep) {
        // Each step shows its own views and hides the rest. For example, TEN_SCORES shows
        // npsGroup, tvStepNumber and tvQuestion, while GRATITUDE_WITH_FEEDBACK shows only
        // gratitudeLeaveFeedback among these. fcrGroup is not changed here.
        binding.npsGroup.isVisible = step == SurveyStep.TEN_SCORES
        binding.answerListView.isVisible = step == SurveyStep.ANSWER_LIST
        // Hidden for GRATITUDE_WITH_FEEDBACK, so the two gratitude steps never show both gratitude
        // targets at once.
        binding.gratitudeGroup.isVisible = step == SurveyStep.GRATITUDE
        binding.tvStepNumber.isVisible = step != SurveyStep.GRATITUDE && step != SurveyStep.GRATITUDE_WITH_FEEDBACK
        binding.tvQuestion.isVisible = step != SurveyStep.GRATITUDE && step != SurveyStep.GRATITUDE_WITH_FEEDBACK
        binding.gratitudeLeaveFeedback.isVisible = step == SurveyStep.GRATITUDE_WITH_FEEDBACK
    }

    /**
     * Предоставление возможности оставить отзыв доступно:
     * - оценка nps >= 9
     * - оценка fcr = 1
     */
    private fun shouldShowFeedback(): Boolean {
        // A missing key defaults to 0, which fails both checks. For example, NPC_SCORE 9 with
        // FCR_SCORE 1 gives true, while NPC_SCORE 8 or FCR_SCORE 0 gives false.
        return appSettings.preferences.getInt("SUPPORT_CHAT_APP_SETTINGS_PREF:NPC_SCORE", 0) >= REQUIRED_SCORE_FOR_FEEDBACK &&
            appSettings.preferences.getInt("SUPPORT_CHAT_APP_SETTINGS_PREF:FCR_SCORE", 0) == YES_FCR
    }

    companion object {
        /**
         * The stored FCR_SCORE must equal exactly this value for feedback to be offered.
         */
        private const val YES_FCR = 1
        /**
         * Inclusive lower bound for the stored NPC_SCORE.
         */
        private const val REQUIRED_SCORE_FOR_FEEDBACK = 9
    }
}
