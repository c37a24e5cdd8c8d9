/*
 * Binds one service entry in a RecyclerView list. create inflates the simple item layout. addData
 * shows the service name as the header, picks the icon from that same name, and passes the bound
 * item to the caller's callback on click.
 */
package ru.telvolin.paysdk.presentation.service.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.telvolin.paysdk.R
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkuikit.ext.extPaySdkSetImageByServiceName

internal class ServiceItemVH(view: View) : RecyclerView.ViewHolder(view) {

    private val textViewDate: TextView = view.findViewById(R.id.paySdkRefillUiSimpleItemTextViewHeader)
    private val imageView: ImageView = view.findViewById(R.id.paySdkRefillUiSimpleItemImageView)

    fun addData(date: SimpleServiceParams, onItemClick: ((SimpleServiceParams) -> Unit)) {
        textViewDate.text = date.name
        imageView.extPaySdkSetImageByServiceName(date.name)
        // Each bind replaces the listener, so a recycled row reports only the item it now shows.
        itemView.setOnClickListener { onItemClick.invoke(date) }
    }

    companion object {
        fun create(parent: ViewGroup): ServiceItemVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.pay_sdk_refill_recycler_simple_item, parent, false)
            return ServiceItemVH(view)
        }
    }
}
