package ru.telvolin.support_chat

/** The chat screen's switches as the settings give them; ChatFragment applies each in turn. */
class ChatItemsEvent(val items: List<Item>) : ChatUiEvent {

    /** One switch and whether it is on. */
    class Item(val type: ChatItemFlag, val enabled: Boolean)
}
