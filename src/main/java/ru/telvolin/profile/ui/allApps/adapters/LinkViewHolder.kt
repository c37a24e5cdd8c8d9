/*
 * Shows one ServiceLink as text and passes taps on it to the optional callback that the adapter
 * supplies.
 */
package ru.telvolin.profile.ui.allApps.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.profile.R
import ru.telvolin.profile.data.model.services.ServiceLink
import ru.telvolin.profile.utils.ViewClickUtils.setThrottledClickListener

class LinkViewHolder(
    itemView: View,
    val onClick: ((serviceLink: ServiceLink) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {


    /**
     * This is a nullable lookup: if the layout has no linkTextView, bind sets neither text nor
     * listener.
     */
    private val linkView: TextView? = itemView.findViewById<TextView>(R.id.linkTextView)

    fun bind(item: ServiceLink) {
        linkView?.text = itemView.context.getString(item.name)
        // The listener captures this item, so after a rebind, taps report the newly bound link.
        linkView?.setThrottledClickListener { onClick?.invoke(item) }
    }
}
