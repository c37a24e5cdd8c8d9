/*
 * Shows a list of company info entries in a RecyclerView, using one of three row layouts per
 * entry. getItemViewType turns each entry's CompanyInfoType into a view type code,
 * onCreateViewHolder inflates the matching layout and holder for that code, and onBindViewHolder
 * fills the rows. Only phone rows react to taps, passing the row's value to callListener. The list
 * is only read here, never changed.
 */
package com.ub.smartresident.ui.chains.company.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.CompanyInfoType
import com.ub.smartresident.ui.chains.company.model.CompanyInfoItem

import ru.telvolin.vdome.core.utils.Action1

class CompanyAdapter(
    private val mResults: List<CompanyInfoItem>,
    private val callListener: Action1<String>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * PHONE maps to TYPE_PHONE and TEXTAREA to TYPE_DESCRIPTION; every other type, including one
     * added to CompanyInfoType later, falls back to TYPE_TEXT.
     */
    override fun getItemViewType(position: Int): Int {
        return if (CompanyInfoType.PHONE == mResults[position].type) TYPE_PHONE
        else if (CompanyInfoType.TEXTAREA == mResults[position].type) TYPE_DESCRIPTION
        else TYPE_TEXT
    }

    /**
     * Any code other than TYPE_PHONE or TYPE_DESCRIPTION gets the plain text row, matching the
     * fallback in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_PHONE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_view_company_dashboard_phone_item, parent, false)

            return PhoneViewHolder(view)
        } else if (viewType == TYPE_DESCRIPTION) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_view_company_dashboard_description_item, parent, false)

            return DescriptionViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.recycler_view_company_dashboard_text_item, parent, false)

            return TextViewHolder(view)
        }
    }

    /**
     * Branches on the holder's class instead of the view type; because each holder class is
     * created for exactly one code, the two always agree.
     */
    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
        val item = mResults[position]

        if (baseHolder is TextViewHolder) {
            baseHolder.mTVTitle.text = item.title
            baseHolder.mTVValue.text = item.value
        } else if (baseHolder is PhoneViewHolder) {
            baseHolder.mTVTitle.text = item.title
            baseHolder.mTVPhone.text = item.value

            // The listener is set again on every bind, so a recycled phone row always dials the
            // value of the item it now shows; without a callListener the tap does nothing.
            baseHolder.itemView.setOnClickListener(View.OnClickListener { callListener?.call(item.value) })
        } else if (baseHolder is DescriptionViewHolder) {
            baseHolder.mTVTitle.text = item.title
            baseHolder.mTVValue.text = item.value
        }
    }

    override fun getItemCount(): Int {
        return mResults.size
    }

    /**
     * Text and description holders look up the same two view ids and differ only in the layout
     * inflated for them.
     */
    private inner class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mTVTitle: TextView = view.findViewById(R.id.tv_title)
        val mTVValue: TextView = view.findViewById(R.id.tv_value)
    }

    private inner class PhoneViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mTVTitle: TextView = view.findViewById(R.id.tv_title)
        val mTVPhone: TextView = view.findViewById(R.id.tv_phone)
    }

    private inner class DescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mTVTitle: TextView = view.findViewById(R.id.tv_title)
        val mTVValue: TextView = view.findViewById(R.id.tv_value)
    }

    /**
     * The codes only need to be distinct within this adapter; RecyclerView keeps a separate pool
     * of reusable holders for each code.
     */
    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_PHONE = 1
        private const val TYPE_DESCRIPTION = 2
    }
}
