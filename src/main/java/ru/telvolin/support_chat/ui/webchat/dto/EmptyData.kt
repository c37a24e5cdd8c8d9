package ru.telvolin.support_chat.ui.webchat.dto

/**
 * Пустые данные команды
 */
internal class EmptyData
