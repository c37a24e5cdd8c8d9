package ru.telvolin.support_chat

/**
 * The store of unsent message drafts that ChatRepository is built with; it holds no state.
 */
class DraftStore
