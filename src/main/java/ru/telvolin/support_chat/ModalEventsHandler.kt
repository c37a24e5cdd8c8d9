package ru.telvolin.support_chat

import ru.telvolin.design.dismissMTSModalPage

/**
 * The reopen form's success (ReopenAppealFragment's result on the activity's manager, while the
 * chat's view lives): the modal page closes and the chat loads again.
 */
internal class ModalEventsHandler(private val fragment: ChatFragment) {

    suspend fun run() {
        fragment.requireActivity().supportFragmentManager.setFragmentResultListener(
            REOPEN_APPEAL_SUCCESS,
            fragment.viewLifecycleOwner
        ) { _, _ ->
            fragment.dismissMTSModalPage()
            val viewModel = fragment.viewModel
            viewModel.clearState()
            ViewModelLauncher.launch(viewModel) { ReloadChatAction(viewModel).run() }
        }
    }

    private companion object {
        const val REOPEN_APPEAL_SUCCESS = "ReopenAppealFragment:reopenAppealSuccess"
    }
}
