/*
 * Adapter for the icon grid of service apps. It holds the click callback and the pixel width that
 * every cell is forced to, and each ServiceAppViewHolder reads both back from the adapter when
 * binding.
 */
package ru.telvolin.profile.ui.allApps.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.profile.R
import ru.telvolin.profile.data.model.services.ServiceAppItem

class ServiceAppAdapter(
    items: List<ServiceAppItem>,
    val onClick: (ServiceAppItem) -> Unit,
    @Px val itemWidth: Int,
) : RecyclerView.Adapter<ServiceAppViewHolder>() {

    var items: List<ServiceAppItem> = items
        set(value) {
            field = value
            // Any assignment, even of an equal list, rebinds every visible row, because no
            // per-item diff is made.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ServiceAppViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ServiceAppViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.mts_profile_item_mts_service,
            parent,
            false
        )
        // The holder receives the adapter itself, so it reads onClick and itemWidth from it at
        // bind time.
        return ServiceAppViewHolder(this, itemView)
    }
}
