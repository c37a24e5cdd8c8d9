/*
 * Hosts the code entry screen: it obtains VerifyCodePresenter as its view model, passes typed
 * codes and resend taps to it, and turns the presenter's events into view updates. Navigation goes
 * to the host activity when that activity implements StartNavigationListener. The phone number
 * arrives as input data set by newInstance and is handed to the presenter only once, when the
 * presenter is first created.
 */
package com.ub.smartresident.ui.start.verifycode

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentVerifyCodeBinding
import com.ub.smartresident.ui.start.StartNavigationListener
import com.ub.smartresident.ui.start.StartScreen

import javax.inject.Inject
import kotlinx.coroutines.launch

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment

class VerifyCodeFragment : XBaseInputDataFragment<VerifyCodeData>(), VerifyCodeView {

    /**
     * Overwritten in onCreate with the instance held by the fragment's ViewModelProvider, so the
     * same presenter survives configuration changes.
     */
    @Inject
    lateinit var presenter: VerifyCodePresenter

    private val binding: FragmentVerifyCodeBinding by viewBinding(CreateMethod.BIND)

    private var navigationListener: StartNavigationListener? = null

    override fun getLayoutResource(): Int = R.layout.fragment_verify_code

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement the listener, and navigateTo then does
        // nothing.
        navigationListener = context as? StartNavigationListener
    }

    override fun onDetach() {
        // Cleared on detach so that events arriving later cannot navigate through an activity the
        // fragment has already left.
        navigationListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not a Hilt entry point: the presenter is this fragment's view model and injects itself.
        var created = false
        // The wrapping factory is called only when the provider has no stored presenter, so
        // created marks a fresh instance. A recreated fragment reuses the old presenter and skips
        // initPresenter, which keeps the countdown and SMS subscription from starting twice.
        presenter = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                defaultViewModelProviderFactory.create(modelClass).also { created = true }
        })[VerifyCodePresenter::class.java]
        if (created) getInputData()?.let { presenter.initPresenter(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.verifyCodeToolbar) {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        binding.verifyCodeInputChars.codeEnteredListener = { presenter.onCodeEntered(it) }
        binding.verifyCodeResendSms.setOnClickListener { presenter.onResendSms() }
        // Collects events only while the view is at least STARTED, and restarts collection
        // whenever it returns to that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect { event ->
                    when (event) {
                        is VerifyCodePresenter.FillCode -> fillCode(event.code)
                        is VerifyCodePresenter.ShowResendSmsTime -> showResendSmsTime(event.secondsLeft)
                        is VerifyCodePresenter.NavigateTo -> navigateTo(event.nextScreen)
                        // The parser shows its message through this screen, as an XBaseView.
                        is VerifyCodePresenter.ShowError -> presenter.defaultErrorParser.defaultParseResultError(event.error, xBaseView = this@VerifyCodeFragment) {}
                        VerifyCodePresenter.EnterCodeClear -> enterCodeClear()
                        VerifyCodePresenter.EnterCodeRequestFocus -> enterCodeRequestFocus()
                        VerifyCodePresenter.HideKeyboard -> hideKeyboard()
                    }
                }
            }
        }
    }

    override fun fillCode(code: String) {
        binding.verifyCodeInputChars.setText(code)
    }

    override fun enterCodeClear() {
        binding.verifyCodeInputChars.clear()
    }

    override fun enterCodeRequestFocus() {
        binding.verifyCodeInputChars.setFocus()
    }

    override fun showResendSmsTime(secondsLeft: Int) {
        binding.verifyCodeResendSms?.post {
            binding.verifyCodeResendSms?.apply {
                val text = getString(R.string.activity_sign_in_check_code_btn_again)
                // For secondsLeft 5 the button is disabled, grey, and gets a second line with the
                // plural form for 5 seconds. At 0 or below it becomes clickable and red and shows
                // only the label.
                val additionalText = when {
                    secondsLeft > 0 -> {
                        isClickable = false
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_sky))
                        "\n" + this@VerifyCodeFragment.resources.getQuantityString(R.plurals.seconds, secondsLeft, secondsLeft)
                    }
                    else -> {
                        isClickable = true
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.mts_red))
                        ""
                    }
                }
                this.text = text + additionalText
            }
        }
    }

    override fun navigateTo(nextScreen: StartScreen) {
        navigationListener?.onNavigateTo(nextScreen)
    }

    override fun hideKeyboard() {
        hideSoftKeyboard()
    }

    companion object {
        /**
         * The data stored here is what onCreate later reads through getInputData.
         */
        fun newInstance(verifyCodeData: VerifyCodeData): VerifyCodeFragment {
            val fragment = VerifyCodeFragment()
            fragment.setInputData(verifyCodeData)

            return fragment
        }
    }

}
