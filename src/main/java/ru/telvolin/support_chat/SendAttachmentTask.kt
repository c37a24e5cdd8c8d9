package ru.telvolin.support_chat

/**
 * Sends a picked file (photo or document) as a message, quoting the reply's target if one is set;
 * a file that fails to go shows in the file error toast.
 */
internal class SendAttachmentTask(private val uri: String, private val viewModel: ChatViewModel) {

    suspend fun run() {
        // A file of a type the chat does not send (ChatFileExtensions) is not sent; it shows in the toast.
        val name = viewModel.chatFileUtils.fileName(uri)
        if (name?.let(FileIconUtils::extensionOf) !in ChatFileExtensions.supportedExtensions) return viewModel.fileErrors.emit(listOf(name))
        val results = viewModel.chatMessageSender.processBatch(MessageBatch(listOf(FileUri(uri)), viewModel.quotedMessage.value))
        if (results.any { it is ErrorResult }) viewModel.fileErrors.emit(listOf(viewModel.chatFileUtils.fileName(uri)))
    }
}
