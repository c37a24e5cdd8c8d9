package ru.telvolin.support_chat

/**
 * A one-off effect of the chat screen beside its list state (ChatViewModel.sideEffects); ChatFragment
 * handles each with the list as it stands (onChatStateChanged).
 */
interface ChatScreenEffect
