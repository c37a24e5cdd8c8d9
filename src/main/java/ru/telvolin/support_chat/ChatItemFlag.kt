package ru.telvolin.support_chat

/** A switch of the chat screen that the chat's settings turn on or off (see [ChatItemsEvent]). */
enum class ChatItemFlag {
    ATTACH_OPTION,
    BANNER_FLAG,
    AVATAR_VISIBLE,
    SPINNER_VISIBLE,
    PERMISSION_NEEDED,
    AGENT_PHOTO_VISIBLE,
    SURVEY_ENABLE,
    CHAT_READ_ONLY,
    ENABLE_QUOTE_REPLY
}
