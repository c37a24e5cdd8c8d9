package com.ub.smartresident.ui.start

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.ub.smartresident.R
import com.ub.smartresident.databinding.DialogLogoutBinding

/**
 * Tells the user that the session was closed; StartContainerActivity.startInstanceLogout asks for it.
 */
class LogoutDialog : DialogFragment(R.layout.dialog_logout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DialogLogoutBinding.bind(view).btnConfirmOk.setOnClickListener { dismiss() }
    }
}
