/*
 * Singleton exception with a fixed message about WebView being absent or disabled.
 */
package ru.telvolin.sso.data

object SSOWebViewNotFoundException : Exception("No WebView installed or disabled")
