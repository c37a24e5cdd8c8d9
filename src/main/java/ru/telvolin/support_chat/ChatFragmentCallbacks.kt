package ru.telvolin.support_chat

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** A touch on the chat list puts the keyboard away; the list still handles the touch. */
class ChatFragmentCallbacks(private val fragment: ChatFragment) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) SupportLogTag.hideKeyboard(fragment.activity)
        return false
    }
}
