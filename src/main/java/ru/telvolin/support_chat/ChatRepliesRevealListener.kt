package ru.telvolin.support_chat

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref
import kotlin.time.Duration

/**
 * The hidden tap series on the nav bar: [TAPS_TO_REVEAL] taps, each within [window] of the one
 * before, show the SDK's build details (ChatInfo). A slower tap starts a new series.
 */
internal class ChatRepliesRevealListener(
    private val lastClickTime: Ref.LongRef,
    private val window: Duration,
    private val tapCount: Ref.IntRef,
    private val fragment: ChatFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime.element > window.inWholeMilliseconds) tapCount.element = 0
        lastClickTime.element = now
        tapCount.element++
        if (tapCount.element >= TAPS_TO_REVEAL) {
            tapCount.element = 0
            val viewModel = fragment.viewModel
            ViewModelLauncher.launch(viewModel) { EmitChatInfoJob(viewModel).emitChatInfo() }
        }
    }

    private companion object {
        const val TAPS_TO_REVEAL = 5
    }
}
