/*
 * Lists elevator entries with checkboxes, reusing the intercom row layout and reading each entry's
 * name and id from its intercomNetModel. setList replaces the whole list and redraws it.
 * onBindViewHolder sets the checkbox from the item's isChecked before attaching a listener. Each
 * toggle writes the new state back into the item and sends an add-to-favorite or
 * delete-from-favorite event with code 2 to the delegate.
 */
package com.ub.smartresident.ui.main.mainSettings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsElevatorData
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsUiEvent
import ru.telvolin.design.CheckBox
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.vdome.core.models.SettingsCheckedItems

//класс адаптера для списка лифтов
class ElevatorAdapter(val delegate: EventsDelegate<MainSettingsUiEvent>) :
    RecyclerView.Adapter<ElevatorAdapter.ElevatorViewHolder>() {

    /**
     * Finds the row's views once, when the row is inflated; item_intercom_settings must declare
     * all three ids.
     */
    class ElevatorViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView
        val layout: ImageView
        val checkBox : CheckBox

        init {
            title = v.findViewById(R.id.dashboard_doors_name)
            layout = v.findViewById(R.id.fl_camera)
            checkBox = v.findViewById(R.id.rb_settings)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElevatorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v: View = inflater.inflate(R.layout.item_intercom_settings, parent, false)
        return ElevatorViewHolder(v)
    }

    override fun getItemCount(): Int {
        return elevators.size
    }

    /**
     * Indexed by adapter position; only setList changes it.
     */
    private val elevators = mutableListOf<MainSettingsElevatorData>()

    fun setList(list: List<MainSettingsElevatorData>) {
        elevators.clear()
        elevators.addAll(list)
        // Refreshes the whole list rather than computing a diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ElevatorViewHolder, position: Int) {
        val data = elevators[position]
        holder.title.text = data.intercomNetModel.name
        // The listener is detached before setChecked, or a recycled holder would report the
        // restored state as a toggle of the previous elevator.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.setChecked(data.isChecked)

        holder.checkBox.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Storing the state in the item keeps it when the row scrolls away and is rebound.
                data.isChecked = holder.checkBox.isChecked()
                if(holder.checkBox.isChecked()==false){
                    // A null id is sent as an empty string. Both branches pass 2, which is the
                    // code that separates these items from cameras (0) and intercoms (1).
                    delegate.onEvent(MainSettingsUiEvent.DeleteFromFavorite(SettingsCheckedItems(data.intercomNetModel.id ?: "",2)))
                }else{
                    delegate.onEvent(MainSettingsUiEvent.AddToFavorite(SettingsCheckedItems(data.intercomNetModel.id ?: "",2)))
                }
            }
        })
    }
}
