/*
 * Shows a no-internet or generic error layout inside this frame and wires its buttons to the chat
 * view model. Each show method first drops every child except the first, then inflates, adds and
 * binds the new layout before attaching handlers. Handlers read clickListener only when clicked,
 * so it can be set later, and a null listener makes clicks do nothing. The listener is cast to
 * ChatFragment to reach its viewModel, chatId and event channel.
 */
package ru.telvolin.support_chat.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kotlinx.coroutines.channels.trySendBlocking
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.support_chat.ChatErrorDialogBinding
import ru.telvolin.support_chat.ChatErrorSimpleBinding
import ru.telvolin.support_chat.ChatFragment
import ru.telvolin.support_chat.ErrorClickListener
import ru.telvolin.support_chat.GenericErrorRetryBlock
import ru.telvolin.support_chat.GoToChatBlock
import ru.telvolin.support_chat.NavigationCommand
import ru.telvolin.support_chat.NavigationType
import ru.telvolin.support_chat.RetryBlock
import ru.telvolin.support_chat.createChatTarget
import ru.telvolin.support_chat.launchSafely

import ru_telvolin.chat_domain.R

class MtsContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var clickListener: ErrorClickListener? = null

    fun showNoInternetError() {
        clearChildViews()
        val view = LayoutInflater.from(context).inflate(R.layout.chat_sdk_layout_no_internet_exception, this, false)
        addView(view)

        val errorBinding = ChatErrorSimpleBinding.bind(view)
        onNoInternetRetry(x = errorBinding)
    }

    /**
     * Retry compares the displayed title with the generic error title: on a match it launches
     * GenericErrorRetryBlock and then RetryBlock with the fragment's chatId, otherwise only
     * RetryBlock.
     */
    private fun onNoInternetRetry(x: ChatErrorSimpleBinding) {
        x.retryButton.setOnSingleClickListener {
            clickListener?.let { listener ->
                val stringValue = x.title.text.toString()
                val fragment = listener as ChatFragment
                if (stringValue == fragment.getString(R.string.chat_sdk_generic_error_title)) {
                    val viewModel = fragment.viewModel
                    viewModel.launchSafely(GenericErrorRetryBlock(viewModel, null))
                }
                val viewModel = fragment.viewModel
                val chatId = fragment.chatId
                viewModel.launchSafely(RetryBlock(viewModel, chatId, null))
            }
        }
    }

    fun showGenericError(showGoToChat: Boolean) {
        clearChildViews()
        val view = LayoutInflater.from(context).inflate(R.layout.chat_sdk_layout_generic_exception, this, false)
        addView(view)

        val x = ChatErrorDialogBinding.bind(view)
        onGenericRetry(x = x)

        if (showGoToChat) {
            onGoToChat(x = x)
        }
    }

    /**
     * Same retry rule as onNoInternetRetry, applied to the dialog layout's title and button.
     */
    private fun onGenericRetry(x: ChatErrorDialogBinding) {
        x.retryButton.setOnSingleClickListener {
            clickListener?.let { listener ->
                val stringValue = x.title.text.toString()
                val fragment = listener as ChatFragment
                if (stringValue == fragment.getString(R.string.chat_sdk_generic_error_title)) {
                    val viewModel = fragment.viewModel
                    viewModel.launchSafely(GenericErrorRetryBlock(viewModel, null))
                }
                val viewModel = fragment.viewModel
                val chatId = fragment.chatId
                viewModel.launchSafely(RetryBlock(viewModel, chatId, null))
            }
        }
    }

    /**
     * A click launches GoToChatBlock, then queues a PUSH_WITH_POP command to the chat target that
     * pops back to the APPEALS entry.
     */
    private fun onGoToChat(x: ChatErrorDialogBinding) {
        x.goToChatButton.setOnSingleClickListener {
            clickListener?.let { listener ->
                val fragment = listener as ChatFragment
                val viewModel = fragment.viewModel
                viewModel.launchSafely(GoToChatBlock(viewModel, null))
                val eventChannelHolder = fragment.eventChannelHolder
                val targetScreen = createChatTarget(null, false)
                val popBackStackTo = "APPEALS"
                // trySendBlocking waits on the calling thread until the channel takes the command
                // or is closed.
                eventChannelHolder.channel.trySendBlocking(
                    NavigationCommand(NavigationType.PUSH_WITH_POP, targetScreen, popBackStackTo)
                )
            }
        }
        // Visibility is set only on this path, which runs only when showGoToChat is true.
        x.goToChatButton.visibility = VISIBLE
    }

    fun clearChildViews() {
        // Child 0 is always kept, and removal runs from the last index down so the remaining
        // indices stay valid. With one child or none, nothing changes.
        if (this.childCount <= 1) return
        for (i in (this.childCount - 1) downTo 1) {
            this.removeViewAt(i)
        }
    }
}
