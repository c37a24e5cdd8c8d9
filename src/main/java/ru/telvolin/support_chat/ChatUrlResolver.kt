/*
 * Maps the optional ChatUrl setting to a base URL, a host and a lowercase environment name, and
 * treats null as PROD for all three.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.settings.ChatUrl

public class ChatUrlResolver(
  private val chatUrl: ChatUrl?,
) {
  /**
   * Null, or any value not listed below, yields the same URL as PROD.
   */
  public val baseUrl: String
    get() = when (chatUrl) {
      ChatUrl.PROD -> "support.example"
      ChatUrl.DEV -> "dev.online-chat.example"
      ChatUrl.DEMO -> "demo.online-chat.example"
      ChatUrl.MOCK -> "mock.online-chat.example"
      ChatUrl.STAGE -> "stage.online-chat.example"
      else -> "support.example"
    }

  public val host: String
    get() = (chatUrl ?: ChatUrl.PROD).host

  public val environmentName: String
    get() = (chatUrl ?: ChatUrl.PROD).name.lowercase()
}
