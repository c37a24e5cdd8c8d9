package ru.telvolin.support_chat

/** A button text of the permission rationale, handled as if its button were tapped. */
class ShowToastEvent(val message: String?) : ChatUiEvent
