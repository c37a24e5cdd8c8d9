package ru.telvolin.support_chat

/**
 * The chat list's state as the view model publishes it (ChatViewModel.chatEventFlow): the items the
 * message list shows, oldest first. ChatMessageAdapter.submit takes it whole.
 */
data class ChatFlow(val items: List<ChatListItem> = emptyList())
