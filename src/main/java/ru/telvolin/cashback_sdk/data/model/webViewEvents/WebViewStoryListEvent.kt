/*
 * Wraps a story list payload with the origin and name of its event.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

data class WebViewStoryListEvent(
    val eventOrigin: String,
    val eventName: String,
    val detail: StoryList
)
