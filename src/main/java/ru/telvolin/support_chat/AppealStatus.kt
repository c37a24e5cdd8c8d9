package ru.telvolin.support_chat

/**
 * State of an appeal as the screens show it.
 */
enum class AppealStatus { IN_PROGRESS, RESOLVED, NEED_CHECK }
