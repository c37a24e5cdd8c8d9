package ru.telvolin.support_chat

/**
 * Maps cell items to phone cells for ChatRepository; it holds no state.
 */
class CellMapper
