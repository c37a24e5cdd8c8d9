package ru.telvolin.support_chat

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The chat screen's photo attachment component, which the screen holds; none of it is called yet. */
internal class ComponentPhotoAttach(
    private val context: Context,
    private val scope: CoroutineScope,
    private val fragment: ChatFragment,
)
