package ru.telvolin.support_chat

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * The chat screen's back press. With the micro app shown, back closes it by refreshing the chat;
 * otherwise [backAction] runs and the press goes on to the next handler (the host's back stack).
 */
internal class ChatBackPressCallback(
    private val isMicroAppVisible: () -> Boolean,
    private val refreshChat: () -> Unit,
    private val backAction: () -> Unit,
    private val fragment: Fragment,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (isMicroAppVisible()) {
            refreshChat()
            return
        }
        backAction()
        // Disabled while the press is passed on, so it does not come straight back here.
        isEnabled = false
        CoroutineLauncher.backPressedDispatcher(fragment)?.onBackPressed()
        isEnabled = true
    }
}
