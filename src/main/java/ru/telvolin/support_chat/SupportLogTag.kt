package ru.telvolin.support_chat

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager

/** Keyboard helper of the chat screens; its class name is also their log tag. */
internal object SupportLogTag {

    /** Hides the soft keyboard of the focused view; a failure is only logged. */
    fun hideKeyboard(activity: Activity?) {
        try {
            val manager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            activity.currentFocus?.windowToken?.let { manager.hideSoftInputFromWindow(it, 0) }
        } catch (e: Exception) {
            Log.e(SupportLogTag::class.java.toString(), e.message, e)
        }
    }

    /** The micro app takes the screen: the keyboard of the chat input is put away. */
    fun attach(activity: Activity?) {
        hideKeyboard(activity)
    }
}
