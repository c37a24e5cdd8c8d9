package ru.telvolin.support_chat.data.network.dto

/** Kind of a bot suggestion: plain text, a reply button or an inline button with a value. */
internal enum class SuggestionTypeDto { TEXT, BUTTON, INLINEBUTTON }
