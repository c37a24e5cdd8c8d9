package ru.telvolin.profile.core.metrica

/** The screenName value sent with an analytics event. */
enum class MetricaScreen(val value: String) {
    MAIN("main"),
    PROFILE("profile"),
    WEBVIEW("webview")
}
