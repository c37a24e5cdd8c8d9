package ru.telvolin.support_chat

/**
 * Kind of a row in common_message; stored by constant name.
 */
enum class CommonMessageTypeDomain {
    OPERATOR_TEXT, OPERATOR_IMAGE, OPERATOR_FILE, CLIENT_TEXT, CLIENT_IMAGE, CLIENT_FILE, BOT_TEXT, SURVEY
}
