package ru.telvolin.support_chat

/** The device's connection as NetworkStateMonitor reports it; INITIAL until the first check. */
enum class NetworkType { INITIAL, NOT_CONNECTED, NO_INTERNET, OFFLINE, WIFI, CELLULAR, OTHER }
