/*
 * Adapter over a fixed list of ServiceLink items. Each row is inflated from the link item layout
 * and wrapped in a LinkViewHolder that carries the click callback. Binding hands the item at that
 * position to the holder.
 */
package ru.telvolin.profile.ui.allApps.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.profile.R
import ru.telvolin.profile.data.model.services.ServiceLink

class LinkAdapter(
    private val items: List<ServiceLink>,
    val onClick: ((serviceLink: ServiceLink) -> Unit)?
) : RecyclerView.Adapter<LinkViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: LinkViewHolder, position: Int) =
        holder.bind(items[position])

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LinkViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.mts_profile_item_link,
            parent,
            false
        )
        // Every holder gets the same nullable onClick, so a null callback leaves taps on all rows
        // doing nothing.
        return LinkViewHolder(itemView, onClick)
    }
}
