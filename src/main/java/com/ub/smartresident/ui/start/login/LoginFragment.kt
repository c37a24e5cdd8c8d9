package com.ub.smartresident.ui.start.login

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentLoginBinding
import com.ub.smartresident.ui.chains.pdf.ShowPdfData
import com.ub.smartresident.ui.chains.pdf.ShowPdfFragment
import com.ub.smartresident.ui.start.StartNavigationListener
import com.ub.smartresident.ui.start.verifycode.VerifyCodeData
import com.ub.smartresident.ui.start.verifycode.VerifyCodeFragment
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.ui.base.XBaseFragment

/**
 * Phone sign-in: the phone number, the sign-in button and the terms-of-use link.
 */
internal class LoginFragment : XBaseFragment(), LoginView {

    private val presenter: LoginPresenter by viewModels()

    private val binding: FragmentLoginBinding by viewBinding(CreateMethod.BIND)

    private var navigationListener: StartNavigationListener? = null

    override fun getLayoutResource(): Int = R.layout.fragment_login

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? StartNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            loginPhoneEditText.doAfterTextChanged { presenter.onPhoneChanged(it?.toString().orEmpty()) }
            loginPhoneEditText.clearTextAction = { presenter.onClearPhone() }
            loginPhoneEditText.clearFocusAction = { clearFocusOnPhoneText() }
            loginSignInButton.setOnClickListener { presenter.signIn(loginPhoneEditText.text?.toString().orEmpty()) }
            loginTermsOfUseLink.linkMap[getString(R.string.fragment_login_terms_of_use_link_text)] = { presenter.onTermOfUseClick() }
            loginTermsOfUseLink.initLink()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect { event ->
                    when (event) {
                        is LoginPresenter.OpenVerifyCode -> openVerifyCode(event.verifyCodeData)
                        is LoginPresenter.ShowPhoneTextClearButton -> showPhoneTextClearButton(event.visible)
                        // The parser shows its message through this screen, as an XBaseView.
                        is LoginPresenter.ShowError -> presenter.defaultErrorParser.defaultParseResultError(event.error, xBaseView = this@LoginFragment) {}
                        LoginPresenter.PrepareSmsRetriever -> prepareSmsRetriever()
                        LoginPresenter.OpenTermOfUse -> openTermOfUse()
                        LoginPresenter.ClearPhoneText -> clearPhoneText()
                        LoginPresenter.HideKeyboard -> hideKeyboard()
                    }
                }
            }
        }
    }

    override fun openVerifyCode(verifyCodeData: VerifyCodeData) {
        navigationListener?.onNavigateToDirect(VerifyCodeFragment.newInstance(verifyCodeData))
    }

    override fun prepareSmsRetriever() {
        // The code SMS is then delivered to SmsBroadcastReceiver.
        SmsRetriever.getClient(requireContext()).startSmsRetriever()
    }

    override fun openTermOfUse() {
        navigationListener?.onNavigateToDirect(
            ShowPdfFragment.newInstance(
                ShowPdfData(
                    title = getString(R.string.term_of_use),
                    url = "https://docs.example/docs/terms-of-use.pdf"
                )
            )
        )
    }

    override fun clearFocusOnPhoneText() {
        binding.loginPhoneEditText.clearFocus()
        hideKeyboard()
    }

    override fun hideKeyboard() {
        hideSoftKeyboard()
    }

    override fun clearPhoneText() {
        binding.loginPhoneEditText.setText("")
    }

    override fun showPhoneTextClearButton(visible: Boolean) {
        binding.loginPhoneEditText.showClearButton(visible)
    }
}
