/*
 * Holds the immutable setup values for a chat session and is passed on as a ChatObserver. Only
 * productId, product, env and theme are required.
 */
package ru.telvolin.support_chat

internal data class InitChat(
  val idToken: String?,
  val productId: String,
  val product: String,
  val env: String,
  val slaveId: String?,
  val customAvatar: String?,
  val referrer: String?,
  val isInputEnabled: Boolean?,
  val theme: ChatTheme,
  val dataLayerName: String?,
  val experimentId: String?,
) : ChatObserver
