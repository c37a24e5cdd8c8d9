package ru.telvolin.support_chat

/**
 * Sends a picked file (photo or document) as a message, quoting the reply's target if one is set;
 * a file that fails to go shows in the file error toast.
 */
internal class SendAttachmentTask(private val uri: String, private val viewModel: ChatViewModel) {

    suspend fun run() {
        val results = viewModel.chatMessageSender.processBatch(MessageBatch(listOf(FileUri(uri)), viewModel.quotedMessage.value))
        if (results.any { it is ErrorResult }) viewModel.fileErrors.emit(listOf(viewModel.chatFileUtils.fileName(uri)))
    }
}
