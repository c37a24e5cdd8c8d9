/*
 * Shows a list of answer options in a RecyclerView and passes a tapped answer to one listener set
 * by the caller. The constructor inflates the layout, requires the answerList view and sets up the
 * list once. Each call to setAnswers installs a new adapter.
 */
package ru.telvolin.support_chat.ui.survey

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.telvolin.support_chat.AnswerItem
import ru.telvolin.support_chat.AnswerItemDecoration
import ru.telvolin.support_chat.AnswerListAdapter
import ru.telvolin.support_chat.AnswerListBinding
import ru_telvolin.chat_domain.R

internal class AnswerListView : FrameLayout {

    private val binding: AnswerListBinding
    /**
     * Read at tap time by the adapter callback, so a listener set after setAnswers still gets
     * taps; when it is null, taps are dropped.
     */
    private var answerSelectedListener: ((AnswerItem) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.chat_sdk_view_answer_list, this)

        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, R.id.answerList)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.answerList))
        binding = AnswerListBinding(this, recyclerView)

        binding.recyclerView.setHasFixedSize(true)

        // Added only in the constructor, because RecyclerView keeps every added decoration and
        // they would stack up if this were called on each setAnswers.
        binding.recyclerView.addItemDecoration(AnswerItemDecoration(binding.recyclerView))
    }

    fun setAnswers(answers: List<AnswerItem>) {
        val answerListAdapter = AnswerListAdapter(answers) { answerSelectedListener?.invoke(it) }
        binding.recyclerView.adapter = answerListAdapter

        // Needs existing layoutParams, which the view has once it is inside a parent.
        layoutParams.height = LayoutParams.WRAP_CONTENT
        requestLayout()
    }

    fun setOnAnswerSelected(action: (answer: AnswerItem) -> Unit) {
        answerSelectedListener = action
    }
}
