/*
 * Wraps one list item view and binds ChatFrameBinding to it once, when the holder is created.
 */
package ru.telvolin.support_chat

import android.view.View

class MessageViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding: ChatFrameBinding = ChatFrameBinding.bind(itemView)
}
