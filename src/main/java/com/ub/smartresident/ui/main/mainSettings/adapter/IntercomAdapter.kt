/*
 * Lists intercoms with checkboxes and turns each toggle into an add-to-favorite or
 * delete-from-favorite event with code 1 for the delegate. setList swaps in a new list and redraws
 * it. onBindViewHolder takes the name from the item's intercomNetModel, restores the box from
 * isChecked with no listener attached, and then attaches a listener. That listener writes each
 * change back into the item, so the list stays the source of the checked state across rebinds.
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
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsIntercomData
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsUiEvent
import ru.telvolin.design.CheckBox
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.vdome.core.models.SettingsCheckedItems

//класс адаптера для списка домофонов
class IntercomAdapter(val delegate: EventsDelegate<MainSettingsUiEvent>) :
    RecyclerView.Adapter<IntercomAdapter.IntercomViewHolder>() {

    /**
     * Resolves the child views once per inflated row; item_intercom_settings must declare all
     * three ids.
     */
    class IntercomViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView
        val layout: ImageView
        val checkBox : CheckBox

        init {
            title = v.findViewById(R.id.dashboard_doors_name)
            layout = v.findViewById(R.id.fl_camera)
            checkBox = v.findViewById(R.id.rb_settings)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntercomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v: View = inflater.inflate(R.layout.item_intercom_settings, parent, false)
        return IntercomViewHolder(v)
    }

    override fun getItemCount(): Int {
        return intercoms.size
    }

    /**
     * Backs getItemCount and binding by position; only setList changes it.
     */
    private val intercoms = mutableListOf<MainSettingsIntercomData>()

    fun setList(list: List<MainSettingsIntercomData>) {
        intercoms.clear()
        intercoms.addAll(list)
        // The whole list is treated as changed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: IntercomViewHolder, position: Int) {
        val data = intercoms[position]
        holder.title.text = data.intercomNetModel.name
        // Clearing the listener before setChecked stops a recycled holder from sending an event
        // for the intercom it showed before.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.setChecked(data.isChecked)

        holder.checkBox.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // The item's flag follows the box, so the same row keeps the state after it is
                // recycled.
                data.isChecked = holder.checkBox.isChecked()
                if(holder.checkBox.isChecked()==false){
                    // A null id becomes an empty string. The 1 here separates intercom entries
                    // from camera (0) and elevator (2) entries.
                    delegate.onEvent(MainSettingsUiEvent.DeleteFromFavorite(SettingsCheckedItems(data.intercomNetModel.id ?: "",1)))
                }else{
                    delegate.onEvent(MainSettingsUiEvent.AddToFavorite(SettingsCheckedItems(data.intercomNetModel.id ?: "",1)))
                }
            }
        })

    }
}
