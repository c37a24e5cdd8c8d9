package ru.telvolin.support_chat

import android.net.Uri

/** A back press on the FAQ screen (FragmentBackPressCallback). */
object BackPressedAction : ActionHandler

/** A tel: link tapped in the FAQ page. */
internal class TelUrl(val url: String) : ActionHandler

/** A FAQ page whose fragment asks to open the chat ("chat_open"). */
internal class ChatOpenRequest(val fragment: String, val uri: Uri) : ActionHandler

/** The FAQ page failed to load. */
internal object WebLoadError : ActionHandler

/** Tells the FAQ screen to leave: the web view has no page to go back to. */
object BackPressedSignal

/** A message for the FAQ screen to show. */
class MessageEvent2Var(val message: String)
