/*
 * Single-row adapter for one titled section. It always reports one item, and that row's holder
 * receives the title, the whole item list, the click callback and the cell width to build its own
 * nested grid.
 */
package ru.telvolin.profile.ui.allApps.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.profile.R
import ru.telvolin.profile.data.model.services.ServiceAppItem

class ServicesSectionAdapter(
    @StringRes val titleResId: Int,
    val items: List<ServiceAppItem>,
    val onClick: (ServiceAppItem) -> Unit,
    @Px val itemWidth: Int,
) : RecyclerView.Adapter<ServicesSheetViewHolder>() {

    override fun getItemCount() = 1

    /**
     * The position is ignored, and every bind passes the full list.
     */
    override fun onBindViewHolder(holder: ServicesSheetViewHolder, position: Int) = holder.bind(items)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ServicesSheetViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.mts_profile_item_mts_services,
            parent,
            false
        )
        return ServicesSheetViewHolder(this, itemView, titleResId)
    }
}
