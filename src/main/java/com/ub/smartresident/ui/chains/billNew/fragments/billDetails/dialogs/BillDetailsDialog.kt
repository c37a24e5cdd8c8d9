/*
 * Shows a bottom sheet that itemizes one bill detail: its payment type as the title, then one
 * label-and-value row for each of seven numeric fields that is not null. The sheet opens fully
 * expanded once shown. Each row is inflated from a shared item layout, filled with a string
 * resource and a value formatted to two decimals, and appended to one LinearLayout in a fixed
 * order. A missing detail, as after recreation through the no-argument constructor, closes the
 * dialog before any view is filled.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.BillDetail
import ru.telvolin.lib.base.presentation.utils.FragmentLayout
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialog

@FragmentLayout(R.layout.dialog_bill_details)
class BillDetailsDialog(
    val billDetail: BillDetail?
) : BaseBottomSheetDialog() {

    /**
     * Used when the fragment manager rebuilds the dialog; billDetail stays null, so init closes
     * it.
     */
    constructor() : this(null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // The sheet container is looked up only once the dialog shows; skipCollapsed lets a
            // drag down dismiss instead of stopping at the peek height.
            val bottomSheet: FrameLayout = dialog.findViewById(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.skipCollapsed = true
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    override fun init(view: View) {
        // Recreated by the fragment manager after a turn or a restore, the dialog has lost the
        // bill's detail, so it closes instead of showing an empty sheet.
        if (billDetail == null) {
            dismiss()
            return
        }
        view.findViewById<ImageView>(R.id.close_dialog).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.tv_bill_details).text =
            billDetail.paymentType

        // Each field below adds a row only when it is not null, so rows appear in this order:
        // quantity, tariff, amount by tariff, discount, recalculation, increasing coefficient,
        // amount.
        if (billDetail.quantity != null) {
            var oneDialogItem =
                LayoutInflater.from(context).inflate(R.layout.item_dialog_detail, null)
            oneDialogItem.findViewById<TextView>(R.id.tv_detail_title).text =
                context?.getString(R.string.amount)
            oneDialogItem.findViewById<TextView>(R.id.tv_detail_amount).text =
                String.format("%.2f", billDetail.quantity)
            view.findViewById<LinearLayout>(R.id.dialog_ll).addView(oneDialogItem)
        }
        if (billDetail.tariff != null) {
            var oneDialogItem =
                LayoutInflater.from(context).inflate(R.layout.item_dialog_detail, null)
            oneDialogItem.findViewById<TextView>(R.id.tv_detail_title).text =
                context?.getString(R.string.counters_statistics_tarif)
            oneDialogItem.findViewById<TextView>(R.id.tv_detail_amount).text =
                String.format("%.2f", billDetail.tariff)
            view.findViewById<LinearLayout>(R.id.dialog_ll).addView(oneDialogItem)

        }
        if (billDetail.amountByTariff != null) {
            var oneDialogItem =
                LayoutInflater.from(context).inflate(R.layout.item_dialog_detail, null)
            oneDialogItem.findViewById<TextView>(R.id.tv_detail_title).text =
                context?.getString(R.string.credited_by_tariff)
            oneDialogItem.findViewById<TextView>(R.id.tv_detail_amount).text =
                String.format("%.2f", billDetail.amountByTariff)
            view.findViewById<LinearLayout>(R.id.dialog_ll).addView(oneDialogItem)
        }
        if (billDetail.discount != null) {
            var oneDialogItem =
                LayoutInflater.from(context).inflate(R.layout.item_dialog_detail, null)
            oneDialogItem.findViewById<TextView>(R.id.tv_detail_title).text =
                context?.getString(R.string.welfare)
            oneDialogItem.findViewById<TextView>(R.id.tv_detail_amount).text =
                String.format("%.2f", billDetail.discount)
            view.findViewById<LinearLayout>(R.id.dialog_ll).addView(oneDialogItem)
        }
        if (billDetail.recost != null) {
            var oneDialogItem =
                LayoutInflater.from(context).inflate(R.layout.item_dialog_detail, null)
            oneDialogItem.findViewById<TextView>(R.id.tv_detail_title).text =
                context?.getString(R.string.recalculation)
            oneDialogItem.findViewById<TextView>(R.id.tv_detail_amount).text =
                String.format("%.2f", billDetail.recost)
            view.findViewById<LinearLayout>(R.id.dialog_ll).addView(oneDialogItem)
        }
        // The coefficient gets the same two-decimal format as the money values, so 1.5 shows as
        // 1.50.
        if (billDetail.increasingCoefficient != null) {
            var oneDialogItem =
                LayoutInflater.from(context).inflate(R.layout.item_dialog_detail, null)
            oneDialogItem.findViewById<TextView>(R.id.tv_detail_title).text =
                context?.getString(R.string.increasing_coefficient)
            oneDialogItem.findViewById<TextView>(R.id.tv_detail_amount).text =
                String.format("%.2f", billDetail.increasingCoefficient)
            view.findViewById<LinearLayout>(R.id.dialog_ll).addView(oneDialogItem)
        }
        // The credited amount is checked last, so its row always ends the list.
        if (billDetail.amount != null) {
            var oneDialogItem =
                LayoutInflater.from(context).inflate(R.layout.item_dialog_detail, null)
            oneDialogItem.findViewById<TextView>(R.id.tv_detail_title).text =
                context?.getString(R.string.credited)
            oneDialogItem.findViewById<TextView>(R.id.tv_detail_amount).text =
                String.format("%.2f", billDetail.amount)
            view.findViewById<LinearLayout>(R.id.dialog_ll).addView(oneDialogItem)
        }

    }
}
