/*
 * Wraps a WebViewHolder as an ActionHandler and exposes it as navigator.
 */
package ru.telvolin.support_chat

class NavigationHandler(val navigator: WebViewHolder) : ActionHandler
