/*
 * Holds one date row of the chat list: its constructor finds the date text view inside the item
 * and bundles it with the root into a binding.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru_telvolin.chat_domain.R

public class DateMessageViewHolder(itemView: View, val chatDateTimeHelper: DateFormatter) :
    RecyclerView.ViewHolder(itemView) {

    val binding: DateItemBinding

    init {
        // The item view must be a FrameLayout, or this cast throws ClassCastException.
        val root = itemView as FrameLayout
        val tvDate = R.id.tvDate
        val dateView = ViewBindings.findChildViewById<TextView>(itemView, tvDate)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(tvDate),
            )
        binding = DateItemBinding(root, dateView)
    }
}
