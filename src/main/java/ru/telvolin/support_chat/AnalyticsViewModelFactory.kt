package ru.telvolin.support_chat

class AnalyticsViewModelFactory(
    private val analyticsTracker: AnalyticsTracker,
)
