/*
 * Binds one account row in a RecyclerView list: create inflates the accounts item layout, and
 * addData fills it from a ServiceAccountVHData whose type selects the branch. First, addData
 * resets every view a recycled row may have changed: the master label, title and subtitle
 * visibility, the arrow, the spinner and any pending Glide load. Then the ACCOUNT, PHONE or BILL
 * branch sets the text and image. A click on an ACCOUNT row swaps the arrow for a progress bar
 * before calling the callback, and the next bind restores both.
 */
package ru.telvolin.paysdk.presentation.service.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.presentation.service.model.AccountVHType
import ru.telvolin.paysdk.presentation.service.model.ServiceAccountVHData
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

internal class ServiceRootAccountItemVH(view: View) : RecyclerView.ViewHolder(view) {

    private val textViewTitle: TextView = view.findViewById(R.id.paySdkRefillTextViewTitle)
    private val textViewSubTitle: TextView = view.findViewById(R.id.paySdkTextViewSubTitle)
    private val textViewMasterAccount: TextView = view.findViewById(R.id.paySdkMtsPayMasterAccount)
    private val imageView: ImageView = view.findViewById(R.id.paySdkRefillImageViewSourceLogo)
    private val rightArrowImageView: ImageView = view.findViewById(R.id.paySdkMtsPayRightImageView)
    private val progressBar: ProgressBar = view.findViewById(R.id.paySdkMtsPayAccountItemProgressBar)

    fun addData(date: ServiceAccountVHData, onItemClick: ((ServiceAccountVHData) -> Unit)) {

        // Visibility comes from the data first; PHONE and BILL later force their text views
        // visible because they show fixed strings rather than title or subTitle.
        textViewMasterAccount.extPaySdkViewSetVisible(date.isMaster)
        textViewTitle.extPaySdkViewSetVisible(!date.title.isNullOrEmpty())
        textViewSubTitle.extPaySdkViewSetVisible(!date.subTitle.isNullOrEmpty())
        rightArrowImageView.extPaySdkViewSetVisible(true)
        progressBar.extPaySdkViewSetVisible(false)
        // Cancels any Glide request still tied to this ImageView, so a late load for an earlier
        // ACCOUNT item cannot overwrite the PHONE or BILL icon set below.
        Glide.with(itemView).clear(imageView)

        when (date.type) {
            AccountVHType.ACCOUNT -> {
                textViewTitle.text = date.title
                textViewSubTitle.text = date.subTitle
                // A null URL still goes through Glide, which shows the avatar drawable.
                date.image.let { imageUrl ->
                    Glide.with(itemView)
                        .load(imageUrl)
                        .circleCrop()
                        .placeholder(R.drawable.pay_sdk_mts_pay_avatar)
                        .error(R.drawable.pay_sdk_mts_pay_avatar)
                        .into(imageView)
                }
            }
            // The subtitle is not touched here, so its visibility stays as the reset step set it
            // from subTitle.
            AccountVHType.PHONE -> {
                textViewTitle.text = itemView.context.getString(R.string.pay_sdk_mts_pay_recycler_phone_title)
                imageView.setImageResource(R.drawable.pay_sdk_mts_pay_service_account_phone)
                textViewTitle.extPaySdkViewSetVisible(true)
            }
            AccountVHType.BILL -> {

                textViewTitle.text = itemView.context.getString(R.string.pay_sdk_mts_pay_recycler_bill_title)
                textViewSubTitle.text = itemView.context.getString(R.string.pay_sdk_mts_pay_recycler_bill_subtitle)
                textViewTitle.extPaySdkViewSetVisible(true)
                textViewSubTitle.extPaySdkViewSetVisible(true)
                imageView.setImageResource(R.drawable.pay_sdk_mts_pay_service_account_bill)
            }
        }

        // The closure captures this bind's date, so the callback always gets the item the row
        // showed when it was bound.
        itemView.setOnClickListener {
            if (date.type == AccountVHType.ACCOUNT) {
                // INVISIBLE rather than GONE keeps the arrow's space in the layout while the
                // progress bar is shown.
                rightArrowImageView.visibility = View.INVISIBLE
                progressBar.extPaySdkViewSetVisible(true)
            }
            onItemClick.invoke(date)
        }
    }

    companion object {
        fun create(parent: ViewGroup): ServiceRootAccountItemVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.pay_sdk_refill_recycler_accounts_item, parent, false)
            return ServiceRootAccountItemVH(view)
        }
    }
}
