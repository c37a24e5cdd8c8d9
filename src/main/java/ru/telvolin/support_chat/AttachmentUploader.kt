package ru.telvolin.support_chat

/**
 * Uploads and attaches message files for ChatRepository; it holds no state.
 */
class AttachmentUploader
