/*
 * Binds one payment-method row: the method type picks the title, left icon and whether a checkbox
 * or right image shows. The subtitle then comes from the balance or the subtitle text, and a
 * remote image URL, if present, replaces the left icon. A click reports the holder's current
 * adapter position, and setIsChecked lets the adapter toggle an on-screen row without rebinding
 * it.
 */
package ru.telvolin.paysdk.presentation.pay.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountTextWithDotReplace
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.hide
import ru.telvolin.paysdkuikit.ext.show

internal class PaymentMethodsVH(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): PaymentMethodsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pay_sdk_refill_recycler_payment_method_item, parent, false)
            return PaymentMethodsVH(view)
        }
    }

    private val titleTextView: TextView = view.findViewById(R.id.paySdkRefillTextViewTitle)

    private val subTitleTextView: TextView = view.findViewById(R.id.paySdkTextViewSubTitle)

    private val leftImageView: ImageView = view.findViewById(R.id.paySdkRefillImageViewSourceLogo)

    private val rightImageView: ImageView = view.findViewById(R.id.paySdkRefillRightImageView)

    private val rightCheckBox: CheckBox = view.findViewById(R.id.paySdkRefillMethodItemCheckBox)

    fun bindData(paymentMethodTool: PaymentMethodTool, onItemClick: (Int) -> Unit) {
        // Cancels any image load still pending for this recycled view, so an earlier row's remote
        // image cannot land on this one.
        Glide.with(itemView).clear(leftImageView)
        when (paymentMethodTool.cardType) {
            PaymentMethodType.NEW_CARD -> {
                setTitle(R.string.pay_sdk_refill_new_card)
                // A new-card row shows the right image instead of a checkbox, and its selection
                // state is never applied.
                rightImageView.extPaySdkViewSetVisible(isVisible = true)
                rightCheckBox.extPaySdkViewSetVisible(isVisible = false)
                setLeftImage(R.drawable.pay_sdk_mts_pay_ic_new_card)
            }
            PaymentMethodType.SBP -> {
                setTitle(R.string.pay_sdk_mts_pay_spb_title)
                setIsChecked(paymentMethodTool.isSelected)
                rightImageView.extPaySdkViewSetVisible(isVisible = false)
                rightCheckBox.extPaySdkViewSetVisible(isVisible = true)
                setLeftImage(R.drawable.pay_sdk_mts_pay_ic_sbp)
                leftImageView.setBackgroundResource(R.drawable.pay_sdk_mts_pay_circle_bg)
            }
            else -> {
                setTitle(paymentMethodTool.paymentToolTitle.orEmpty())
                setIsChecked(paymentMethodTool.isSelected)
                rightImageView.extPaySdkViewSetVisible(isVisible = false)
                rightCheckBox.extPaySdkViewSetVisible(isVisible = true)
                setLeftImage(R.drawable.pay_sdk_mts_pay_ic_unknown_credit_card)
            }
        }

        itemView.setOnClickListener {
            // Reads adapterPosition at click time rather than bind time, so later moves still
            // report the right row; it is -1 (NO_POSITION) if the item was removed.
            onItemClick(this@PaymentMethodsVH.adapterPosition)
        }

        val balance = paymentMethodTool.balance
        // A balance takes precedence over subTitle; its amount is formatted by
        // extPaySdkGetAmountTextWithDotReplace into the balance string resource.
        if (balance != null) {
            setSubTitle(
                itemView.context.getString(
                    R.string.pay_sdk_mts_pay_payment_tool_balance,
                    extPaySdkGetAmountTextWithDotReplace(balance.amount)
                )
            )
        } else {
            // A subtitle equal to the title is hidden so the same text is not shown twice.
            if (paymentMethodTool.subTitle != paymentMethodTool.paymentToolTitle) {
                setSubTitle(paymentMethodTool.subTitle)
            } else {
                setSubTitle(null)
            }
        }

        // The URL gets the night-mode path and density suffix strings appended, and the loaded
        // image overrides the type's default icon.
        if (paymentMethodTool.imageUrl != null) {
            leftImageView.setBackgroundResource(R.drawable.pay_sdk_mts_pay_circle_bg)
            Glide.with(itemView)
                .load(paymentMethodTool.imageUrl + itemView.context.getString(R.string.pay_sdk_mts_pay_night_mode_path_image) + itemView.context.getString(R.string.pay_sdk_mts_pay_density_image_type))
                .into(leftImageView)
        }

    }

    fun setIsChecked(isChecked: Boolean) {
        rightCheckBox.isChecked = isChecked
    }


    private fun setTitle(title: String) {
        titleTextView.text = title
    }

    private fun setTitle(title: Int) {
        titleTextView.setText(title)
    }

    private fun setSubTitle(title: String?) {
        // Hiding on null or empty keeps a recycled row from showing the previous row's subtitle.
        if (title.isNullOrEmpty()) {
            subTitleTextView.hide()
        } else {
            subTitleTextView.text = title
            subTitleTextView.show()
        }
    }

    private fun setRightImage(image: Int) {
        rightImageView.setImageResource(image)
    }

    private fun setLeftImage(@DrawableRes image: Int) {
        // Clearing the background drops the circle that a recycled SBP or remote-image row may
        // have set.
        leftImageView.background = null
        leftImageView.setImageResource(image)
    }
}
