package ru.telvolin.support_chat

/** The file extensions the chat sends: its documents (the file picker offers these) and, with its images, all it accepts. */
object ChatFileExtensions {
    val documentTypes = listOf("pdf", "doc", "docx", "xls", "xlsx", "txt")
    val supportedExtensions = listOf("jpg", "jpeg", "png") + documentTypes
}
