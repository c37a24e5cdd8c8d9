/*
 * Shows a fixed list of service entries in a RecyclerView. Each row shows a title and a phone
 * text, and a tap on the row passes that row's phone value to an optional listener.
 * onCreateViewHolder inflates one row layout for every view type, and onBindViewHolder fills it
 * from the list entry at the given position.
 */
package com.ub.smartresident.ui.chains.emergencyServices.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ub.smartresident.R
import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItem
import ru.telvolin.vdome.core.utils.Action1

class EmergencyServicesAdapter(
    val mResults: List<ServiceItem>,
    val callPhoneListener: Action1<String?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private inner class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mTVTitle: TextView = view.findViewById(R.id.tv_title)
        val mTVPhone: TextView = view.findViewById(R.id.tv_phone)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(
            R.layout.recycler_view_service_list_service_item,
            parent,
            false
        )
        return ServiceViewHolder(rootView)
    }

    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {

        val model = mResults[position]
        // The cast holds because onCreateViewHolder only ever builds ServiceViewHolder.
        val holder = baseHolder as ServiceViewHolder
        holder.mTVTitle.text = model.title
        holder.mTVPhone.text = model.value

        // Set on every bind, so a recycled row reports its current item; a null listener makes
        // taps do nothing, and a null value is passed on as is.
        holder.itemView.setOnClickListener {
            callPhoneListener?.call(model.value)
        }
    }

    override fun getItemCount(): Int = mResults.size
}
