package ru.telvolin.profile.core.receiver

/** Whether the network is connected, as NetworkChangeReceiver reports it. */
typealias NetworkState = Boolean
