package ru.telvolin.support_chat

import android.content.Context

/** Gives the chat screen the context it reads its strings from. */
internal class ResourceProvider(val context: Context)
