/*
 * Lists six values naming who an intent belongs to, with None as the empty case.
 */
package ru.telvolin.push.presentation.notification.view

enum class IntentOwner {
    Sdk,
    Client,
    Bundler,
    CommandProcessor,
    ContactHandler,
    None
}
