package ru.telvolin.support_chat

import android.view.View
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer

/** The row of a message of an unsupported kind: an operator bubble with a placeholder text. */
internal class UnsupportedViewHolder(
    itemView: View,
    val dateFormatter: DateFormatter,
    val imageLoader: ImageLoader,
    val linkifyDelegate: LinkifyDelegate,
    customizer: ChatCustomizer?,
) : BaseViewHolder(itemView) {
    val binding: ItemChatMessageBinding = ItemChatMessageBinding.bind(itemView)
}
