package ru.telvolin.support_chat

/** One feature of a service in the support config: whether it is on, and its optional value. */
data class ChatItemUpdate(val action: ServiceFeature, val isEnabled: Boolean, val value: String?)
