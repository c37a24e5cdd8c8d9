/*
 * Shows cameras and intercoms together in one list in which every row is checked and disabled, so
 * the user can only view the rows and no events are raised. getItemViewType returns each item's
 * type code, onCreateViewHolder chooses a layout from that code, and onBindViewHolder reads the
 * name from the model that matches the same code. All three steps must agree on the code, or a row
 * will be bound against the wrong model.
 */
package com.ub.smartresident.ui.main.mainSettings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsData
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsUiEvent
import ru.telvolin.design.CheckBox
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

//класс адаптера для списка камер и домофонов
class ContainerAdapter(val delegate: EventsDelegate<MainSettingsUiEvent>) :
    RecyclerView.Adapter<ContainerAdapter.DeviceViewHolder>() {
    /**
     * Only setList changes this list, and it always triggers a full redraw.
     */
    private val devices = mutableListOf<MainSettingsData>()

    fun setList(list: List<MainSettingsData>) {
        devices.clear()
        devices.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The code returned here decides the layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return devices[position].type.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {

        // Only code 0 gets the camera layout; any other value falls to the intercom layout. For
        // codes 0, 1 and 2, the first item uses item_camera_settings and the other two use
        // item_intercom_settings.
        return when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val v: View = inflater.inflate(R.layout.item_camera_settings, parent, false)
                DeviceViewHolder(v)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val v: View = inflater.inflate(R.layout.item_intercom_settings, parent, false)
                DeviceViewHolder(v)
            }
        }

    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // The holder caches no views, so they are looked up on every bind; both layouts must
        // declare these ids.
        val text = holder.itemView.findViewById<TextView>(R.id.dashboard_doors_name)
        val checkBox = holder.itemView.findViewById<CheckBox>(R.id.rb_settings)
        val data = devices[position]
        // Branches on the same code as getItemViewType, so the model read here matches the
        // inflated layout. A missing model or name is shown as an empty string.
        if (data.type.type == 0) {
            text.text = data.cameraNetModel?.name ?: ""
            // The box is forced checked and disabled, and no listener is attached, so the row
            // cannot be toggled.
            checkBox.setChecked(true)
            checkBox.isEnabled = false
        } else {
            text.text = data.intercomNetModel?.name ?: ""
            checkBox.setChecked(true)
            checkBox.isEnabled = false
        }
    }

    class DeviceViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
