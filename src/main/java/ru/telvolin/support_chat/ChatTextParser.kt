package ru.telvolin.support_chat

import com.google.gson.Gson

class ChatTextParser(
    private val gson: Gson,
    private val emptyHolder: EmptyHolder,
)
