package ru.telvolin.support_chat

import android.text.Editable
import android.text.TextWatcher

/** Watches the chat's input field and hands each typed text to the chat view model. */
internal class ChatUiListener(private val fragment: ChatFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.draftTextFlow.value = s?.toString().orEmpty()
    }
}
