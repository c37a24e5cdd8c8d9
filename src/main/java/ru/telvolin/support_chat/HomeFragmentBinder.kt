/*
 * Builds a HomeFragmentBinding from an inflated root view by finding the loader, navbar, recycler
 * view and title by id. Each lookup must find its view, or binding stops with a
 * NullPointerException that names the missing resource. The binding is then built from the root,
 * the loader and the recycler view.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.NavBar
import ru_telvolin.chat_domain.R

public object HomeFragmentBinder {
    public fun bind(rootView: View): HomeFragmentBinding {
        // Reassigned before each lookup so that the exception message names the id that failed.
        var id: Int

        id = R.id.loader
        val loader = ViewBindings.findChildViewById<ProgressBar>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        id = R.id.navbar
        val navbar = ViewBindings.findChildViewById<NavBar>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        // A missing title throws in the same way as the other lookups.
        id = R.id.title
        val title = ViewBindings.findChildViewById<TextView>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return HomeFragmentBinding(
            rootView as ConstraintLayout,
            loader,
            recyclerView
        )
    }
}
