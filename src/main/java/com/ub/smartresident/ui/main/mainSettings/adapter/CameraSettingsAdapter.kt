/*
 * Shows a checkable list of cameras and turns each checkbox toggle into an add-to-favorite or
 * delete-from-favorite event sent to the delegate. setList replaces the whole backing list and
 * redraws it. onBindViewHolder fills a row from its item and attaches a fresh listener. Each
 * toggle writes the new state back into the item's isChecked, so the items themselves keep the
 * checked state when rows are recycled and rebound.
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
import com.ub.smartresident.ui.main.mainSettings.data.MainSettingsCameraData
import com.ub.smartresident.ui.main.mainSettings.domain.MainSettingsUiEvent
import ru.telvolin.design.CheckBox
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.vdome.core.models.SettingsCheckedItems

class CameraSettingsAdapter(val delegate: EventsDelegate<MainSettingsUiEvent>) :
    RecyclerView.Adapter<CameraSettingsAdapter.CameraViewHolder>() {

    /**
     * Looks up the row's child views once, when the row is inflated, so binding does not search
     * the view tree again; item_camera_settings must declare all three ids.
     */
    class CameraViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView
        val layout: ImageView
        val checkBox : CheckBox

        init {
            title = v.findViewById(R.id.dashboard_doors_name)
            layout = v.findViewById(R.id.fl_camera)
            checkBox = v.findViewById(R.id.rb_settings)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v: View = inflater.inflate(R.layout.item_camera_settings, parent, false)
        return CameraViewHolder(v)
    }

    override fun getItemCount(): Int {
        return cameras.size
    }

    /**
     * Read by position in getItemCount and onBindViewHolder; only setList changes it, and it
     * always notifies the view afterwards.
     */
    private val cameras = mutableListOf<MainSettingsCameraData>()

    fun setList(list: List<MainSettingsCameraData>) {
        cameras.clear()
        cameras.addAll(list)
        // No diff is computed, so every visible row is rebound after each call.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CameraViewHolder, position: Int) {
        val data = cameras[position]
        holder.title.text = data.cameraNetModel.name
        // The old listener is removed first, because setChecked on a recycled holder would
        // otherwise fire the previous item's listener and send an event for the wrong camera.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.setChecked(data.isChecked)

        holder.checkBox.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Stored back into the item so that a later rebind shows the user's choice rather
                // than the original state.
                data.isChecked = holder.checkBox.isChecked()
                if(holder.checkBox.isChecked()==false){
                    // A null serverId is sent as an empty string. This adapter always passes 0 as
                    // the second argument, while IntercomAdapter passes 1 and ElevatorAdapter
                    // passes 2.
                    delegate.onEvent(MainSettingsUiEvent.DeleteFromFavorite(SettingsCheckedItems(data.cameraNetModel.serverId ?: "", 0)))
                }else{
                    delegate.onEvent(MainSettingsUiEvent.AddToFavorite(SettingsCheckedItems(data.cameraNetModel.serverId ?: "",0)))
                }
            }
        })

    }
}
