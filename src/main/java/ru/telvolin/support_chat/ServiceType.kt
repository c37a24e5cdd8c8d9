package ru.telvolin.support_chat

/** A service of the support config: each has its own group of features. */
enum class ServiceType { SUPPORT, CHAT, APPEALS, CALLS, DASHBOARD }
