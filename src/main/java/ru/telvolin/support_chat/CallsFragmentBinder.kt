/*
 * Builds a CallsFragmentBinding from an inflated root view by finding the navbar and recycler view
 * by id. Each lookup must succeed, or binding stops with an exception that names the missing id.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.NavBar
import ru_telvolin.chat_domain.R

public object CallsFragmentBinder {
    public fun bind(rootView: View): CallsFragmentBinding {
        // Reassigned before each lookup so that the exception message resolves the id that just
        // failed.
        var id: Int

        id = R.id.navbar
        val navbar = ViewBindings.findChildViewById<NavBar>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        // The root must be a LinearLayout, or this cast throws.
        return CallsFragmentBinding(
            rootView as LinearLayout,
            navbar,
            recyclerView
        )
    }
}
