package ru.telvolin.support_chat

import com.google.gson.Gson

class ChatBodyParser(
    private val gson: Gson,
    private val emptyHolder: EmptyHolder,
)
