/*
 * Displays a fixed list of AnswerItem options, one Chip each, from a single layout.
 * onCreateViewHolder builds the binding and an AnswerViewHolder, and onBindViewHolder gives each
 * holder its item and a new AnswerSelectHandler wrapping this adapter.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.Chip
import ru_telvolin.chat_domain.R

internal class AnswerListAdapter(
    val answers: List<AnswerItem>,
    val onAnswerClick: (AnswerItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selected = false

    override fun getItemCount(): Int = answers.size

    /**
     * The layout ID is the only view type, so onCreateViewHolder ignores viewType and every holder
     * is interchangeable.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.chat_sdk_view_answer_list_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AnswerViewHolder).bind(
            answers[position],
            AnswerSelectHandler(this)
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_sdk_view_answer_list_item, parent, false)
        val answerOption = R.id.answerOption
        // A missing chip throws with its resource name in the message, and a root that is not a
        // FrameLayout fails the cast below.
        val chip = ViewBindings.findChildViewById<Chip>(view, answerOption)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(answerOption)
            )
        val binding = ChatSdkViewAnswerListItemBinding(view as FrameLayout, chip)

        return AnswerViewHolder(binding)
    }

}
