package ru.telvolin.support_chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.telvolin.design.MTSModalPage
import ru_telvolin.chat_domain.R

/**
 * The resolved appeal's button asks for a reopen (resolvedActionRequested): the reopen form opens
 * as a modal page on the activity's manager, where ModalEventsHandler hears its result.
 */
internal class DialogEventsHandler(private val fragment: ChatFragment) {

    suspend fun run() {
        val viewModel = fragment.viewModel
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.resolvedActionRequested.collect { requested ->
                if (requested) {
                    viewModel.resolvedActionRequested.value = false
                    val appeal = viewModel.appealExtras.value
                    MTSModalPage.Builder()
                        .title(fragment.getString(R.string.chat_sdk_appeal_reopen_appeal_modal_page_title))
                        .subtitle(fragment.getString(R.string.chat_sdk_appeal_reopen_appeal_modal_page_subtitle, appeal?.title ?: appeal?.number))
                        .fragment(ReopenAppealFragment().withArguments("ReopenAppealFragment:appealNumber" to appeal?.number))
                        .showCloseIcon(true)
                        .build()
                        .show(fragment.requireActivity().supportFragmentManager, MTSModalPage.TAG)
                }
            }
        }
    }
}
