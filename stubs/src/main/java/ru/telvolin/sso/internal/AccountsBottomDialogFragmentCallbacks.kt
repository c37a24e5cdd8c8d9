// Stand-in for the sign-in SDK's missing child-fragment callbacks: clears the account sheet's blur once the confirmation closes.
package ru.telvolin.sso.internal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.telvolin.sso.view.bottomdialog.AccountsBottomDialog

class AccountsBottomDialogFragmentCallbacks(private val dialog: AccountsBottomDialog) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        if (f is AccountsBottomSheetFragment) dialog.unBlurBottomSheet()
    }
}
