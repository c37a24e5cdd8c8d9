package ru.telvolin.support_chat

import androidx.core.os.bundleOf
import ru.telvolin.support_chat.presentation.AttachmentSelectionResult

/**
 * Передаёт выбранное вложение родительскому FragmentManager,
 * отключает обработчик «назад» фрагмента и выполняет переход назад.
 */
internal class AttachmentResultFunction(
    private val fragment: CameraPreviewFragment
) : suspend (AttachmentSelectionResult) -> Unit {

    override suspend fun invoke(selection: AttachmentSelectionResult) {
        with(fragment) {

            // The result is set before navigating back, so the listener on the parent manager gets
            // it under resultKeyLazy's key.
            parentFragmentManager.setFragmentResult(
                resultKeyLazy.value,
                bundleOf(
                    "CameraPreviewFragment:selection_result" to selection
                )
            )

            loggerLazy.value?.d(
                message = "Attachment result is set ${selection.path}",
                tag = "CameraPreviewFragment"
            )
            // The back handler is disabled, so the back press below leaves the screen.
            submitButton.isEnabled = false
            CoroutineLauncher.backPressedDispatcher(this)?.onBackPressed()
        }
    }
}
