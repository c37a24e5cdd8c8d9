package ru.telvolin.support_chat

/** Chat screen state: the support service is under technical works; only the technical-works view shows. */
internal object TechnicalWorksState : ChatScreenState
