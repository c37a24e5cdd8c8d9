// Stand-in for the sign-in SDK's missing delete-confirmation sheet: shows the masked number with Cancel and Delete.
package ru.telvolin.sso.internal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telvolin.sso.R

class AccountsBottomSheetFragment : BottomSheetDialogFragment() {
    @JvmField var onConfirm: (() -> Unit)? = null
    @JvmField var onDismiss: (() -> Unit)? = null
    var confirmButton: View? = null
    var cancelButton: View? = null
    var buttonsContainer: View? = null
    var progressView: View? = null
    var messageView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sdk_sso_dialog_delete, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageView = view.findViewById(R.id.sdkSsoDialogHeader)
        progressView = view.findViewById(R.id.sdkSsoProgress)
        confirmButton = view.findViewById(R.id.btnSdkSsoDelete)
        cancelButton = view.findViewById(R.id.btnSdkSsoCancel)
        buttonsContainer = confirmButton?.parent as? View
        arguments?.getString("msisdn")?.let { messageView?.text = it }
        confirmButton?.setOnClickListener { onConfirm?.invoke() }
        cancelButton?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
