package ru.telvolin.support_chat

import androidx.recyclerview.widget.RecyclerView

/** Row of the answer list: one chip with the answer's text. */
internal class AnswerViewHolder(
    private val binding: ChatSdkViewAnswerListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(answer: AnswerItem, onClick: (AnswerItem) -> Unit) {
        binding.answerOption.title = answer.text
        binding.answerOption.setOnClickListener { onClick(answer) }
    }
}
