/*
 * An ActionHandler that only holds a URL string.
 */
package ru.telvolin.support_chat

internal class WebUrl(val url: String) : ActionHandler
