package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadImageUseCase internal constructor(
    private val chatRepository: ChatRepository,
    private val chatFileUtils: ChatFileUtils,
) {
    /**
     * Copies the picked file next to the pending image message, then uploads it; a file that
     * can't be read gives an error and nothing is uploaded.
     */
    internal suspend operator fun invoke(request: UriMessageParams): SendResult {
        val file = withContext(Dispatchers.IO) { chatFileUtils.copyToMessage(request.uri, request.message.id) }
            ?: return ErrorResult(AppealError(Exception("couldn't read file")))
        return chatRepository.uploadFile(request.message, file)
    }
}
