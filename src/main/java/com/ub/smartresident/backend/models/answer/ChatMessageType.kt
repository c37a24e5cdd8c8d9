package com.ub.smartresident.backend.models.answer

/**
 * Who wrote a chat message: the resident or the managing company.
 */
enum class ChatMessageType {
    RESIDENT,
    COMPANY
}
