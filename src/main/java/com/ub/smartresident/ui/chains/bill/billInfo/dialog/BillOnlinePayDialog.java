/*
 * Shows a two-button alert that offers online payment and passes the user's choice to a listener
 * set from outside. The positive button calls onPayOnlineClick and the neutral button calls
 * onPayContinueCheck. With no listener set, either press only closes the dialog.
 */
package com.ub.smartresident.ui.chains.bill.billInfo.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ub.smartresident.R;

public class BillOnlinePayDialog extends DialogFragment {

    /**
     * Kept only in this instance and not saved in arguments or state, so after the fragment is
     * recreated it is null until it is set again.
     */
    private onPayOnlineClickListener mOnPayOnlineClickListener;

    public static final String TAG = "BillOnlinePayDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached. Title, message and button labels
        // all come from string resources.
        return new AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialogTheme)
                .setTitle(R.string.activity_list_bill_online_pay_dialog_title)
                .setMessage(R.string.activity_list_bill_online_pay_dialog_message)
                .setPositiveButton(R.string.activity_list_bill_dialog_pay_btn, (d, w) -> {
                    // The null check lets the dialog be shown without a listener; the button then
                    // only dismisses it.
                    if (mOnPayOnlineClickListener != null) {
                        mOnPayOnlineClickListener.onPayOnlineClick();
                    }
                })
                .setNeutralButton(R.string.activity_list_bill_dialog_continue_check_btn, (d, w) -> {
                    if (mOnPayOnlineClickListener != null) {
                        mOnPayOnlineClickListener.onPayContinueCheck();
                    }
                })
                .create();
    }

    /**
     * Call this before the user presses a button; a later call replaces the earlier listener.
     */
    public void setOnPayOnlineClickListener(onPayOnlineClickListener onPayOnlineClickListener) {
        mOnPayOnlineClickListener = onPayOnlineClickListener;
    }
    /**
     * Both callbacks run from the dialog's button handlers, after a press and with no arguments.
     */
    public interface onPayOnlineClickListener {
        void onPayOnlineClick();
        void onPayContinueCheck();
    }

}
