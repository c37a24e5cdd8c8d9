/*
 * Binds one label/value row of a RecyclerView list from a DescriptionVHData item. create inflates
 * the row layout and wraps it in a holder. bindData puts the name on the left, and on the right
 * either the resource description or, when that is null, the error code.
 */
package ru.telvolin.paysdk.presentation.result.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData

internal class DescriptionParamsVH(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): DescriptionParamsVH {
            // attachToRoot is false because RecyclerView attaches the row itself; attaching it
            // here would make adding the view fail.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.pay_sdk_mts_pay_recycler_auto_payment_params_item,
                parent, false
            )
            return DescriptionParamsVH(view)
        }
    }

    private val textViewLeftItem: TextView = view.findViewById(R.id.paySdkMtsPayAutoPayParamsItemLeft)
    private val textViewRightItem: TextView = view.findViewById(R.id.paySdkMtsPayAutoPayParamsItemRight)

    fun bindData(data: DescriptionVHData) {
        textViewLeftItem.setText(data.name)
        // The elvis branch runs only when resDescription is null, because the let block yields the
        // setText result rather than null.
        data.resDescription?.let {
            textViewRightItem.setText(it)
        } ?: let {
            textViewRightItem.text = data.errorCode
        }
    }
}
