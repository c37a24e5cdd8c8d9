package ru.telvolin.support_chat

/** The phase of a host app's scenario in the chat; NONE until a scenario alert moves it on. */
enum class ChatEventMarkers { NONE }
