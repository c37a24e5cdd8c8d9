package ru.telvolin.support_chat

import com.google.gson.Gson

class ChatJsonParser(
    private val gson: Gson,
)
