/*
 * Renders address search results as rows with a title, an optional subtitle and a navigation
 * arrow. Each row is built from the first non-blank level among house_fias_id, street_fias_id,
 * city_fias_id and region_fias_id. Items with none of these, or null items, get empty texts and
 * both labels hidden. A click on a row passes its item to the listener given to the constructor.
 */
package com.ub.smartresident.ui.chains.search.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.LocationItem
import com.ub.smartresident.utils.PreferenceUtils

import ru.telvolin.vdome.core.ui.base.adapter.XBaseAbstractItemListAdapter
import ru.telvolin.vdome.core.ui.base.adapter.XBaseViewHolderItemBinder
import ru.telvolin.vdome.core.utils.Action1
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

/**
 * Адаптер результатов поиска адреса
 */
class SearchAddressResultAdapter(itemClickListener: Action1<LocationItem?>) :
    XBaseAbstractItemListAdapter<LocationItem?, SearchAddressResultAdapter.LocationItemViewHolder>(itemClickListener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationItemViewHolder {
        return LocationItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_address_result, parent, false)
        )
    }

    override fun onBindViewHolder(holder: LocationItemViewHolder, position: Int) {
        // Items are nullable; bind copes with a null item by leaving both texts empty.
        holder.bind(items[position])
    }

    inner class LocationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
                                                         XBaseViewHolderItemBinder<LocationItem?> {
        override fun bind(t: LocationItem?) {
            val titleText = StringBuilder()
            val subtitleText = StringBuilder()
            // Only the first matching branch runs, so an item with a house id and a street id
            // shows just its value.
            when {
                t?.data?.house_fias_id?.isNotBlank() == true -> {
                    titleText.append(t.value)
                }

                t?.data?.street_fias_id?.isNotBlank() == true -> {
                    // The street type goes through R.string.street_type_format before the street
                    // name.
                    t.data?.street_type?.let {
                        titleText.append(
                            PreferenceUtils.getString(
                                R.string.street_type_format,
                                it))
                    }
                    titleText.append(t.data?.street)
                    t.data?.house?.let {
                        if (it.isNotBlank()) {
                            // The comma is added only when something already precedes the house
                            // part.
                            if (titleText.isNotBlank())
                                titleText.append(", ")
                            // The house number follows a fixed prefix.
                            titleText.append("\u0434 ")
                                .append(it)
                        }
                    }
                    t.data?.region?.let {
                        if (it.isNotBlank())
                            subtitleText.append(it)
                    }
                    t.data?.city?.let {
                        if (it.isNotBlank()) {
                            // The city is skipped when it equals the region ignoring case. Region
                            // "Moscow" and city "moscow" give subtitle "Moscow"; region "Tver
                            // Oblast" and city "Tver" give "Tver Oblast, Tver".
                            if (!it.equals(subtitleText.toString(), ignoreCase = true)) {
                                if (subtitleText.isNotBlank())
                                    subtitleText.append(", ")
                                subtitleText.append(it)
                            }
                        }
                    }
                }

                t?.data?.city_fias_id?.isNotBlank() == true -> {
                    t.data?.city?.let {
                        if (it.isNotBlank())
                            titleText.append(it)
                    }
                    t.data?.region?.let {
                        if (it.isNotBlank()) {
                            // The region is dropped when it repeats the city title, leaving no
                            // subtitle.
                            if (!it.equals(titleText.toString(), ignoreCase = true))
                                subtitleText.append(it)
                        }
                    }
                }

                t?.data?.region_fias_id?.isNotBlank() == true -> {
                    titleText.append(t.data?.region)
                }
            }
            // isInvisible keeps the arrow's space, so house rows stay aligned with the others.
            itemView.findViewById<ImageView>(R.id.item_search_address_result_nav_arrow).isInvisible =
                t?.data?.house_fias_id?.isNotBlank() == true
            itemView.findViewById<TextView>(R.id.item_search_address_result_subtitle).apply {
                show(subtitleText.isNotEmpty())
                text = subtitleText.toString()
            }
            itemView.findViewById<TextView>(R.id.item_search_address_result_title).apply {
                show(titleText.isNotEmpty())
                text = titleText.toString()
            }
            // Set on every bind so a recycled holder reports its current item, not the one it held
            // before.
            itemView.findViewById<ConstraintLayout>(R.id.item_search_address_result_container)
                .setOnClickListener { onItemClick(t) }
        }
    }
}
