/*
 * Contract through which the chat screen receives the messages it shows.
 */
package com.ub.smartresident.ui.chains.chat

import com.ub.smartresident.backend.models.answer.MessageItem
import ru.telvolin.vdome.core.ui.base.XBaseView

interface ChatView : XBaseView {

    fun showChatMessages(list: Collection<MessageItem>)
}
